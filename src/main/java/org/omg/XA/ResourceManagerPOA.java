/*
 * Server-side skeleton for ResourceManager. _invoke looks up the operation name, reads the
 * arguments, creates the reply and calls the abstract operation from a subclass or tie.
 * Registering returns an unsigned key in the reply, and unregistering takes that key back, so the
 * two calls pair up through the delegate's key values.
 */
package org.omg.XA;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;

public abstract class ResourceManagerPOA
	extends Servant
	implements InvokeHandler,
	ResourceManagerOperations
{
	// Methods
	public org.omg.XA.ResourceManager _this()
	{
		return ResourceManagerHelper.narrow(_this_object());
	}

	public org.omg.XA.ResourceManager _this(org.omg.CORBA.ORB orb)
	{
		return ResourceManagerHelper.narrow(_this_object(orb));
	}

	// ---------------------------------------------------------------------------------
	private static final java.util.Hashtable m_opsHash = new java.util.Hashtable();

	static
	{
		// Each index here must match a case in the switch in _invoke. An entry with no case would
		// fall to default and return a null reply.
		m_opsHash.put("register_before_completion_callback", new java.lang.Integer(0));
		m_opsHash.put("unregister_before_completion_callback", new java.lang.Integer(1));
	}

	private String[]
		ids = {"IDL:omg.org/XA/ResourceManager:1.0"};

	public OutputStream _invoke(String method, InputStream _input, ResponseHandler handler)
		throws SystemException
	{
		OutputStream _out = null;
		java.lang.Integer opsIndex = (java.lang.Integer)m_opsHash.get(method);
		// Unknown names are rejected before any argument is read from the stream.
		if (null == opsIndex)
			throw new BAD_OPERATION(method + " not found");
		switch (opsIndex.intValue())
		{
			case 0: // register_before_completion_callback
			{
				org.omg.XA.BeforeCompletionCallback _arg0 = BeforeCompletionCallbackHelper.read(_input);
				_out = handler.createReply();
				// The int result goes out as an IDL unsigned long. The bit pattern is kept, so -1
				// is sent as 4294967295.
				_out.write_ulong(register_before_completion_callback(_arg0));
				break;
			}
			case 1: // unregister_before_completion_callback
			{
				// The unsigned key arrives in a signed Java int. For example, 4294967295 becomes
				// -1, which is the same value a registering call returned as -1.
				int _arg0 = _input.read_ulong();
				_out = handler.createReply();
				unregister_before_completion_callback(_arg0);
				break;
			}
			default :
				break;
		}
		return _out;
	}

	public String[] _all_interfaces(POA poa, byte[] obj_id)
	{
		// The single repository id is returned whatever POA or object id is given.
		return ids;
	}
}
