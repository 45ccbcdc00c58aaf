/*
 * Starts a server ORB and a client ORB in one JVM, serves an in-memory XA resource manager through
 * a tie on the server's RootPOA, and drives it from the client through a narrowed reference. main
 * opens the manager with the first argument, then runs start, end and prepare for each remaining
 * transaction id. It lists the prepared ids with xa_recover, commits each one, recovers again, and
 * finally closes the manager and prints its attributes. Ids travel as otid_t whose tid bytes are
 * the UTF-8 form of the argument, and otid and key convert between the two.
 */
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.omg.CORBA.IntHolder;
import org.omg.CORBA.ORB;
import org.omg.CosTransactions.otid_t;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.POAHelper;
import org.omg.XA.XASwitch;
import org.omg.XA.XASwitchHelper;
import org.omg.XA.XASwitchOperations;
import org.omg.XA.XASwitchPOATie;
import org.omg.XA.XIDsHolder;

/**
 * A caller of the library: one ORB serves a small resource manager through XASwitchPOATie, a
 * second ORB in the same JVM narrows its reference with XASwitchHelper and drives it.
 * Usage: XASwitchExample OPEN_STRING TID...
 */
public class XASwitchExample
{
	/**
	 * Status codes the manager returns: zero is success and the negative values are errors.
	 */
	static final int XA_OK = 0;
	static final int XAER_NOTA = -4;
	static final int XAER_INVAL = -5;
	static final int XAER_PROTO = -6;

	/** The example's own resource manager: it keeps each transaction's state in memory. */
	static class MemoryResourceManager implements XASwitchOperations
	{
		private boolean open;
		/**
		 * Maps a transaction key to "active", "ended" or "prepared", and removes it on commit or
		 * rollback. Insertion order sets the order of xa_recover's results.
		 */
		private final Map<String, String> states = new LinkedHashMap<>();

		public String name() { return "memory-rm"; }
		public int version() { return 1; }
		public int flags() { return 0; }

		public int xa_open(String name, int rmid, int flags)
		{
			// An empty open string is refused with XAER_INVAL and leaves the manager closed.
			if (name.isEmpty())
				return XAER_INVAL;
			open = true;
			return XA_OK;
		}

		public int xa_close(String name, int rmid, int flags)
		{
			// The transaction states survive a close. Only xa_start and xa_recover check open.
			open = false;
			return XA_OK;
		}

		public int xa_start(otid_t txid, int rmid, int flags)
		{
			if (!open)
				return XAER_PROTO;
			// A repeated start of a known id resets it to "active".
			states.put(key(txid), "active");
			return XA_OK;
		}

		/**
		 * Each transition accepts only the state it names, so xa_prepare on an "active"
		 * transaction returns XAER_PROTO and leaves it active.
		 */
		public int xa_end(otid_t txid, int rmid, int flags) { return move(txid, "active", "ended"); }
		public int xa_prepare(otid_t txid, int rmid, int flags) { return move(txid, "ended", "prepared"); }
		public int xa_commit(otid_t txid, int rmid, int flags) { return move(txid, "prepared", null); }
		/**
		 * Passing the current state as the expected one lets rollback remove a transaction in any
		 * state. An unknown id still gets XAER_NOTA.
		 */
		public int xa_rollback(otid_t txid, int rmid, int flags) { return move(txid, states.get(key(txid)), null); }
		public int xa_forget(otid_t txid, int rmid, int flags) { return XAER_NOTA; }

		public int xa_recover(XIDsHolder txid, int rmid, int flags)
		{
			List<otid_t> prepared = new ArrayList<>();
			for (Map.Entry<String, String> e : states.entrySet())
				if (e.getValue().equals("prepared"))
					prepared.add(otid(e.getKey()));
			// The holder is filled even when the manager is closed. When open, the status is the
			// count, so after preparing "a" and "b" it returns 2.
			txid.value = prepared.toArray(new otid_t[0]);
			return open ? prepared.size() : XAER_PROTO;
		}

		public int xa_complete(IntHolder handle, IntHolder retval, int rmid, int flags)
		{
			retval.value = XA_OK;
			return XA_OK;
		}

		/**
		 * The checks run in order: an unknown id gives XAER_NOTA, then a state mismatch gives
		 * XAER_PROTO, and only then is the state changed. A null target removes the entry.
		 */
		private int move(otid_t txid, String from, String to)
		{
			String state = states.get(key(txid));
			if (state == null)
				return XAER_NOTA;
			if (!state.equals(from))
				return XAER_PROTO;
			if (to == null)
				states.remove(key(txid));
			else
				states.put(key(txid), to);
			return XA_OK;
		}
	}

	static otid_t otid(String tid)
	{
		// formatID and bqual_length are zero, and key reverses the byte conversion.
		return new otid_t(0, 0, tid.getBytes(StandardCharsets.UTF_8));
	}

	static String key(otid_t txid)
	{
		return new String(txid.tid, StandardCharsets.UTF_8);
	}

	static ORB newOrb()
	{
		Properties props = new Properties();
		props.setProperty("com.sun.corba.ee.ORBServerHost", "127.0.0.1");
		return ORB.init(new String[0], props);
	}

	public static void main(String[] args) throws Exception
	{
		if (args.length < 2)
		{
			System.err.println("usage: XASwitchExample OPEN_STRING TID...");
			// Exits with status 2 unless there is an open string and at least one transaction id.
			System.exit(2);
		}
		System.setProperty("org.glassfish.gmbal.no.multipleUpperBoundsException", "true");

		ORB serverOrb = newOrb();
		POA rootPoa = POAHelper.narrow(serverOrb.resolve_initial_references("RootPOA"));
		rootPoa.the_POAManager().activate();
		XASwitchPOATie tie = new XASwitchPOATie(new MemoryResourceManager(), rootPoa);
		// The reference leaves the server ORB as a stringified IOR, which the client ORB turns
		// back into a reference.
		String ior = serverOrb.object_to_string(rootPoa.servant_to_reference(tie));

		ORB clientOrb = newOrb();
		XASwitch xa = XASwitchHelper.narrow(clientOrb.string_to_object(ior));
		int rmid = 1;
		System.out.println("xa_open(\"" + args[0] + "\") = " + xa.xa_open(args[0], rmid, 0));
		// With arguments "open a a", the second start resets "a", and its end and prepare succeed.
		// The second commit then returns XAER_NOTA.
		for (int i = 1; i < args.length; i++)
		{
			System.out.println("xa_start(" + args[i] + ") = " + xa.xa_start(otid(args[i]), rmid, 0));
			System.out.println("xa_end(" + args[i] + ") = " + xa.xa_end(otid(args[i]), rmid, 0));
			System.out.println("xa_prepare(" + args[i] + ") = " + xa.xa_prepare(otid(args[i]), rmid, 0));
		}
		recover(xa, rmid);
		for (int i = 1; i < args.length; i++)
			System.out.println("xa_commit(" + args[i] + ") = " + xa.xa_commit(otid(args[i]), rmid, 0));
		// After the commits no transaction is prepared, so this prints an empty list.
		recover(xa, rmid);
		// xa_close ignores its name, so an empty string still returns XA_OK.
		System.out.println("xa_close = " + xa.xa_close("", rmid, 0));
		System.out.println("name = " + xa.name() + ", version = " + xa.version() + ", flags = " + xa.flags());

		clientOrb.shutdown(true);
		clientOrb.destroy();
		serverOrb.shutdown(true);
		serverOrb.destroy();
	}

	static void recover(XASwitch xa, int rmid)
	{
		XIDsHolder xids = new XIDsHolder();
		int status = xa.xa_recover(xids, rmid, 0);
		List<String> tids = new ArrayList<>();
		for (otid_t txid : xids.value)
			tids.add(key(txid));
		System.out.println("xa_recover = " + status + ", XIDs " + tids);
	}
}
