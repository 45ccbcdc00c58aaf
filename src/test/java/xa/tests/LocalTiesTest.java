/*
 * Tests the local ties and helpers for Connector and CurrentConnection. Dynamic proxies act as
 * delegates and record each call's name and arguments into a list, so a test can compare exactly
 * what was forwarded and see that _delegate replaces the target. The third test checks the
 * helpers: narrowing, MARSHAL from read and write, type codes and repository ids, and null in an
 * Any from the shared server ORB.
 */
package xa.tests;

import static org.junit.Assert.*;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.TCKind;
import org.omg.CosTransactions.otid_t;
import org.omg.XA.*;

public class LocalTiesTest
{
	/** A delegate of the given type that records each call with its arguments and returns result. */
	@SuppressWarnings("unchecked")
	static <T> T recorder(Class<T> type, List<List<Object>> calls, Object result)
	{
		// The proxy implements only the given interface and is defined in that interface's class
		// loader.
		return (T)Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
			List<Object> call = new ArrayList<>();
			call.add(method.getName());
			// A call with no arguments has null args, so it is recorded as its name alone, as in
			// ["rmid"].
			call.addAll(Arrays.asList(args == null ? new Object[0] : args));
			calls.add(call);
			// A trailing holder receives the result, which mirrors create_resource_manager's out
			// parameter.
			if (args != null && args[args.length - 1] instanceof CurrentConnectionHolder)
				((CurrentConnectionHolder)args[args.length - 1]).value = (CurrentConnection)result;
			// Methods that return a ResourceManager get null, so create_resource_manager returns
			// null while its holder receives the connection.
			return method.getReturnType() == ResourceManager.class ? null : result;
		});
	}

	@Test
	public void connectorTieForwardsEveryCallAndTheHolder()
	{
		List<List<Object>> calls = new ArrayList<>();
		// This tie shares the list, but none of its methods run here, so only the connector's
		// calls are recorded.
		CurrentConnection connection = new CurrentConnectionLocalTie(recorder(CurrentConnectionOperations.class, calls, null));
		ResourceManager rm = new _ResourceManagerStub();
		XASwitch xa = new _XASwitchStub();
		ConnectorLocalTie connector = new ConnectorLocalTie(recorder(ConnectorOperations.class, calls, connection));

		assertSame(connection, connector.connect_to_resource_manager(rm, xa, "open", "close", (short)2, true, false));
		CurrentConnectionHolder holder = new CurrentConnectionHolder();
		assertNull(connector.create_resource_manager("rm", xa, "o", "c", (short)3, false, true, holder));
		assertSame(connection, holder.value);
		// The holder is matched as the same object, which shows the tie passes the caller's own
		// holder through.
		assertEquals(Arrays.asList(
			Arrays.asList("connect_to_resource_manager", rm, xa, "open", "close", (short)2, true, false),
			Arrays.asList("create_resource_manager", "rm", xa, "o", "c", (short)3, false, true, holder)), calls);

		List<List<Object>> later = new ArrayList<>();
		// After _delegate the new recorder gets the call, so the original list stays at two
		// entries.
		connector._delegate(recorder(ConnectorOperations.class, later, null));
		assertNull(connector.connect_to_resource_manager(null, null, "x", "y", (short)0, false, false));
		assertEquals(2, calls.size());
		assertEquals(1, later.size());
	}

	@Test
	public void currentConnectionTieForwardsEveryCall()
	{
		List<List<Object>> calls = new ArrayList<>();
		otid_t otid = new otid_t(1, 0, new byte[] {7});
		CurrentConnectionLocalTie tie = new CurrentConnectionLocalTie(recorder(CurrentConnectionOperations.class, calls, null));
		tie.start(null, otid);
		tie.end(null, otid, true);
		tie.suspend(null, otid);
		tie.resume(null, otid);
		// A new recorder on the same list is installed for each return value. thread_model needs a
		// Short, hence the (short)5.
		tie._delegate(recorder(CurrentConnectionOperations.class, calls, 42));
		assertEquals(42, tie.rmid());
		tie._delegate(recorder(CurrentConnectionOperations.class, calls, (short)5));
		assertEquals(5, tie.thread_model());
		assertEquals(Arrays.asList(Arrays.asList("start", null, otid), Arrays.asList("end", null, otid, true),
			Arrays.asList("suspend", null, otid), Arrays.asList("resume", null, otid),
			Arrays.asList("rmid"), Arrays.asList("thread_model")), calls);
	}

	@Test
	public void localHelpersNarrowTypeAndRefuseMarshalling() throws Exception
	{
		// Null delegates are enough, since only the helpers are exercised.
		Connector connector = new ConnectorLocalTie(null);
		CurrentConnection connection = new CurrentConnectionLocalTie(null);
		assertSame(connector, ConnectorHelper.narrow(connector));
		assertSame(connection, CurrentConnectionHelper.narrow(connection));
		assertNull(ConnectorHelper.narrow((org.omg.CORBA.Object)null));
		assertNull(CurrentConnectionHelper.narrow((org.omg.CORBA.Object)null));
		// A tie of the other interface, a non-CORBA object and a null passed as Object must all
		// raise BAD_PARAM. Only a null CORBA Object narrows to null.
		Runnable[] refused = {() -> ConnectorHelper.narrow(connection), () -> CurrentConnectionHelper.narrow(connector),
			() -> ConnectorHelper.narrow((Object)"text"), () -> CurrentConnectionHelper.narrow((Object)null)};
		for (Runnable narrow : refused)
			assertThrows(BAD_PARAM.class, narrow::run);
		// Local interfaces cannot be marshalled, and MARSHAL is expected even without a stream.
		assertThrows(MARSHAL.class, () -> ConnectorHelper.read(null));
		assertThrows(MARSHAL.class, () -> ConnectorHelper.write(null, connector));
		assertThrows(MARSHAL.class, () -> CurrentConnectionHelper.read(null));
		assertThrows(MARSHAL.class, () -> CurrentConnectionHelper.write(null, connection));

		assertEquals(TCKind.tk_objref, ConnectorHelper.type().kind());
		assertEquals(ConnectorHelper.id(), ConnectorHelper.type().id());
		assertEquals(CurrentConnectionHelper.id(), CurrentConnectionHelper.type().id());
		assertEquals("IDL:omg.org/XA/Connector:1.0", ConnectorHelper.id());
		assertEquals("IDL:omg.org/XA/CurrentConnection:1.0", CurrentConnectionHelper.id());

		Any any = Orbs.server.create_any();
		ConnectorHelper.insert(any, null);
		assertNull(ConnectorHelper.extract(any));
		CurrentConnectionHelper.insert(any, null);
		assertNull(CurrentConnectionHelper.extract(any));
	}
}
