/*
 * Tests ResourceManager and BeforeCompletionCallback ties served by the shared server ORB, with
 * references taken through either the client ORB or the server ORB. Registry calls each callback
 * at once, so one register call checks both directions. The callback's arguments reach Callback,
 * the key returns to the caller, and unregister carries the key back to Registry.
 */
package xa.tests;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.omg.CosTransactions.Coordinator;
import org.omg.CosTransactions.otid_t;
import org.omg.XA.*;

public class ResourceManagerTest
{
	/**
	 * This is -16 as an int, so the key checks that a value with the high bit set survives the
	 * round trip unchanged.
	 */
	static final int KEY = 0xFFFFFFF0;

	/** Calls each callback it is given with a fixed otid, and keeps the keys handed back. */
	static class Registry implements ResourceManagerOperations
	{
		final List<Integer> unregistered = new ArrayList<>();

		public int register_before_completion_callback(BeforeCompletionCallback cb)
		{
			// With a null coordinator, the otid 9/0/"rm" and false, Callback records "null 9/0/rm
			// false".
			cb.before_completion(null, new otid_t(9, 0, "rm".getBytes()), false);
			return KEY;
		}

		public void unregister_before_completion_callback(int key)
		{
			unregistered.add(key);
		}
	}

	static class Callback implements BeforeCompletionCallbackOperations
	{
		final List<String> calls = new ArrayList<>();

		public void before_completion(Coordinator tx, otid_t otid, boolean success)
		{
			// A null coordinator prints as "null", and tx formats the otid as
			// formatID/bqual_length/tid.
			calls.add(tx + " " + XASwitchTest.Recorder.tx(otid) + " " + success);
		}
	}

	static void registerAndUnregister(org.omg.CORBA.ORB orb) throws Exception
	{
		Registry registry = new Registry();
		Callback callback = new Callback();
		ResourceManager rm = ResourceManagerHelper.narrow(Orbs.serve(new ResourceManagerPOATie(registry), orb));
		// The callback is served by the same server ORB, and its reference is passed as the
		// argument to register.
		BeforeCompletionCallback cb = BeforeCompletionCallbackHelper.narrow(Orbs.serve(new BeforeCompletionCallbackPOATie(callback), orb));
		int key = rm.register_before_completion_callback(cb);
		assertEquals(KEY, key);
		assertEquals(List.of("null 9/0/rm false"), callback.calls);
		rm.unregister_before_completion_callback(key);
		assertEquals(List.of(KEY), registry.unregistered);
	}

	@Test
	public void registerAndUnregisterThroughAnotherOrb() throws Exception
	{
		registerAndUnregister(Orbs.client);
	}

	@Test
	public void registerAndUnregisterInTheSameOrb() throws Exception
	{
		registerAndUnregister(Orbs.server);
	}

	@Test
	public void beforeCompletionDeliversTheOtidAndFlagThroughTheOrb() throws Exception
	{
		Callback callback = new Callback();
		BeforeCompletionCallback cb = BeforeCompletionCallbackHelper.narrow(Orbs.serve(new BeforeCompletionCallbackPOATie(callback), Orbs.client));
		// Records "null 5/2/abcd true".
		cb.before_completion(null, new otid_t(5, 2, "abcd".getBytes()), true);
		assertEquals(List.of("null 5/2/abcd true"), callback.calls);
	}
}
