/*
 * Server-side skeleton for BeforeCompletionCallback. The ORB hands each incoming request to
 * _invoke, which turns the operation name into an index, reads the arguments in wire order and
 * calls the abstract before_completion that a subclass or tie provides. The operation returns
 * nothing, so the reply carries no body.
 */
package org.omg.XA;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.CosTransactions.CoordinatorHelper;
import org.omg.CosTransactions.otid_tHelper;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;

public abstract class BeforeCompletionCallbackPOA
	extends Servant
	implements InvokeHandler, BeforeCompletionCallbackOperations
{
	// Methods
	public org.omg.XA.BeforeCompletionCallback _this()
	{
		return BeforeCompletionCallbackHelper.narrow(_this_object());
	}

	public org.omg.XA.BeforeCompletionCallback _this(org.omg.CORBA.ORB orb)
	{
		return BeforeCompletionCallbackHelper.narrow(_this_object(orb));
	}

	// ---------------------------------------------------------------------------------
	private static final java.util.Hashtable m_opsHash = new java.util.Hashtable();

	static
	{
		// Operation names are resolved once at class load. After that the table is only read, so
		// every instance shares it.
		m_opsHash.put("before_completion", new java.lang.Integer(0));
	}

	private String[] ids = {"IDL:omg.org/XA/BeforeCompletionCallback:1.0"};

	public OutputStream _invoke(String method, InputStream _input, ResponseHandler handler)
		throws SystemException
	{
		OutputStream _out = null;
		// A name with no entry, such as "beforeCompletion", gets no index and is rejected with
		// BAD_OPERATION before any input is read.
		java.lang.Integer opsIndex = (java.lang.Integer)m_opsHash.get(method);
		if (null == opsIndex)
			throw new BAD_OPERATION(method + " not found");
		switch (opsIndex.intValue())
		{
			case 0: // before_completion
			{
				// Arguments must be read in the order the stub writes them: coordinator, otid,
				// then the success flag.
				org.omg.CosTransactions.Coordinator _arg0 = CoordinatorHelper.read(_input);
				org.omg.CosTransactions.otid_t _arg1 = otid_tHelper.read(_input);
				boolean _arg2 = _input.read_boolean();
				// The reply stream is created once the arguments are read and before the call,
				// even though nothing is written to it.
				_out = handler.createReply();
				before_completion(_arg0, _arg1, _arg2);
				break;
			}
			default :
				break;
		}
		return _out;
	}

	/**
	 * Returns the same single repository id whatever POA or object id is passed.
	 */
	public String[] _all_interfaces(POA poa, byte[] obj_id)
	{
		return ids;
	}
}
