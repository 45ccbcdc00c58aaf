/*
 * Tests that XASwitch calls pass through the POA tie and stub unchanged. Recorder logs each call
 * with its arguments and answers each operation with a distinct status. drive calls every
 * operation and attribute and checks the statuses, out parameters and log. It runs once through a
 * reference the client ORB decodes and once through _this in the server ORB. Other tests expect
 * BAD_OPERATION from skeletons for an unknown operation name, and BAD_PARAM from narrowing to the
 * wrong interface.
 */
package xa.tests;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.IntHolder;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CosTransactions.otid_t;
import org.omg.PortableServer.Servant;
import org.omg.XA.*;

public class XASwitchTest
{
	/**
	 * A negative rmid and flags with the high bit set, which is -268435455, check that signed ints
	 * survive marshalling.
	 */
	static final int RMID = -2;
	static final int FLAGS = 0xF0000001;

	/** Records each call with its arguments and answers with a status of its own per operation. */
	static class Recorder implements XASwitchOperations
	{
		final List<String> calls = new ArrayList<>();

		int log(String call, int status)
		{
			calls.add(call);
			return status;
		}

		static String tx(otid_t t)
		{
			// The tid is decoded with the default charset, so otid_t(4, 1, "tx") gives "4/1/tx".
			return t.formatID + "/" + t.bqual_length + "/" + new String(t.tid);
		}

		public String name() { return "rm-name"; }
		public int version() { return -7; }
		public int flags() { return 0x80000000; }
		/**
		 * Each operation has its own status: open -5, close 1, start to forget 2 to 7, recover 8
		 * and complete 9. A call routed to the wrong operation would return the wrong number.
		 */
		public int xa_open(String name, int rmid, int flags) { return log("open " + name + " " + rmid + " " + flags, -5); }
		public int xa_close(String name, int rmid, int flags) { return log("close " + name + " " + rmid + " " + flags, 1); }
		public int xa_start(otid_t t, int rmid, int flags) { return log("start " + tx(t) + " " + rmid + " " + flags, 2); }
		public int xa_end(otid_t t, int rmid, int flags) { return log("end " + tx(t) + " " + rmid + " " + flags, 3); }
		public int xa_prepare(otid_t t, int rmid, int flags) { return log("prepare " + tx(t) + " " + rmid + " " + flags, 4); }
		public int xa_commit(otid_t t, int rmid, int flags) { return log("commit " + tx(t) + " " + rmid + " " + flags, 5); }
		public int xa_rollback(otid_t t, int rmid, int flags) { return log("rollback " + tx(t) + " " + rmid + " " + flags, 6); }
		public int xa_forget(otid_t t, int rmid, int flags) { return log("forget " + tx(t) + " " + rmid + " " + flags, 7); }

		public int xa_recover(XIDsHolder txid, int rmid, int flags)
		{
			// Two XIDs with different formatIDs and bqual lengths check that the sequence keeps
			// every field and its order.
			txid.value = new otid_t[] {new otid_t(1, 2, "ab".getBytes()), new otid_t(3, 0, "c".getBytes())};
			return log("recover " + rmid + " " + flags, 8);
		}

		public int xa_complete(IntHolder handle, IntHolder retval, int rmid, int flags)
		{
			// The incoming holder values are logged first and then overwritten, so both directions
			// of each inout holder are checked.
			log("complete " + handle.value + " " + retval.value + " " + rmid + " " + flags, 9);
			handle.value = 11;
			retval.value = -3;
			return 9;
		}
	}

	/** Drives every operation and attribute, and checks what reached the recorder and came back. */
	static void drive(XASwitch xa, Recorder rec)
	{
		otid_t t = new otid_t(4, 1, "tx".getBytes());
		// Array elements are evaluated left to right, so the calls reach the recorder in the order
		// the expected log lists them.
		assertArrayEquals(new int[] {-5, 2, 3, 4, 5, 6, 7, 1}, new int[] {
			xa.xa_open("open", RMID, FLAGS), xa.xa_start(t, RMID, FLAGS), xa.xa_end(t, RMID, FLAGS),
			xa.xa_prepare(t, RMID, FLAGS), xa.xa_commit(t, RMID, FLAGS), xa.xa_rollback(t, RMID, FLAGS),
			xa.xa_forget(t, RMID, FLAGS), xa.xa_close("close", RMID, FLAGS)});
		XIDsHolder xids = new XIDsHolder();
		assertEquals(8, xa.xa_recover(xids, RMID, FLAGS));
		List<String> recovered = new ArrayList<>();
		for (otid_t xid : xids.value)
			recovered.add(Recorder.tx(xid));
		assertEquals(Arrays.asList("1/2/ab", "3/0/c"), recovered);
		IntHolder handle = new IntHolder(21);
		IntHolder retval = new IntHolder(-22);
		assertEquals(9, xa.xa_complete(handle, retval, RMID, FLAGS));
		assertEquals(11, handle.value);
		assertEquals(-3, retval.value);
		assertEquals("rm-name", xa.name());
		assertEquals(-7, xa.version());
		assertEquals(0x80000000, xa.flags());
		// Gives "-2 -268435455".
		String args = RMID + " " + FLAGS;
		assertEquals(Arrays.asList("open open " + args, "start 4/1/tx " + args, "end 4/1/tx " + args,
			"prepare 4/1/tx " + args, "commit 4/1/tx " + args, "rollback 4/1/tx " + args,
			"forget 4/1/tx " + args, "close close " + args, "recover " + args,
			"complete 21 -22 " + args), rec.calls);
	}

	@Test
	public void everyOperationReachesTheImplementationThroughAnotherOrb() throws Exception
	{
		Recorder rec = new Recorder();
		XASwitch xa = XASwitchHelper.narrow(Orbs.serve(new XASwitchPOATie(rec), Orbs.client));
		drive(xa, rec);
	}

	@Test
	public void everyOperationReachesTheImplementationInTheSameOrb()
	{
		Recorder rec = new Recorder();
		// The tie holds the shared RootPOA, and _this returns its reference in the server ORB, so
		// calls stay within that ORB.
		XASwitch xa = new XASwitchPOATie(rec, Orbs.poa)._this(Orbs.server);
		drive(xa, rec);
	}

	@Test
	public void skeletonsAnswerAnUnknownOperationWithBadOperation() throws Exception
	{
		Servant[] servants = {new XASwitchPOATie(new Recorder()),
			new ResourceManagerPOATie(new ResourceManagerTest.Registry()),
			new BeforeCompletionCallbackPOATie(new ResourceManagerTest.Callback())};
		for (Servant servant : servants)
		{
			ObjectImpl ref = (ObjectImpl)Orbs.serve(servant, Orbs.client);
			// _request builds a request for an operation name that no skeleton defines, and
			// _invoke sends it to the servant.
			assertThrows(servant.getClass().getSimpleName(), BAD_OPERATION.class, () -> ref._invoke(ref._request("xa_unknown", true)));
		}
	}

	@Test
	public void narrowingAReferenceOfAnotherInterfaceRaisesBadParam() throws Exception
	{
		// References decoded by the client ORB are plain object references, so each narrow has to
		// ask the served object about its interface.
		org.omg.CORBA.Object switchRef = Orbs.serve(new XASwitchPOATie(new Recorder()), Orbs.client);
		org.omg.CORBA.Object registryRef = Orbs.serve(new ResourceManagerPOATie(new ResourceManagerTest.Registry()), Orbs.client);
		Runnable[] narrows = {() -> XASwitchHelper.narrow(registryRef),
			() -> ResourceManagerHelper.narrow(switchRef), () -> BeforeCompletionCallbackHelper.narrow(switchRef)};
		for (Runnable narrow : narrows)
			assertThrows(BAD_PARAM.class, narrow::run);
	}
}
