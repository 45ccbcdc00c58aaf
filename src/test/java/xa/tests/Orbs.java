package xa.tests;

import java.util.Properties;

import org.omg.CORBA.ORB;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.POAHelper;
import org.omg.PortableServer.Servant;

/**
 * The ORBs the tests share: a server ORB whose RootPOA serves the tests' servants, and a client ORB
 * that reaches them over IIOP on loopback.
 */
final class Orbs
{
	static final ORB server = init();
	static final ORB client = init();
	static final POA poa;

	static
	{
		try
		{
			poa = POAHelper.narrow(server.resolve_initial_references("RootPOA"));
			poa.the_POAManager().activate();
		}
		catch (Exception e)
		{
			throw new IllegalStateException(e);
		}
	}

	private static ORB init()
	{
		Properties props = new Properties();
		props.setProperty("com.sun.corba.ee.ORBServerHost", "127.0.0.1");
		return ORB.init(new String[0], props);
	}

	/** Serves the servant in the server ORB and returns its reference as the given ORB sees it. */
	static org.omg.CORBA.Object serve(Servant servant, ORB through) throws Exception
	{
		return through.string_to_object(server.object_to_string(poa.servant_to_reference(servant)));
	}
}
