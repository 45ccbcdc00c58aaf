/*
 * Client-side stub for BeforeCompletionCallback. For a remote target it marshals the coordinator,
 * otid and success flag into a request and waits for the reply, retrying whenever the ORB asks for
 * remarshalling. For a collocated target it calls the servant directly, bracketed by the ORB's
 * pre-invoke and post-invoke calls.
 */
package org.omg.XA;

import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

public class _BeforeCompletionCallbackStub
	extends ObjectImpl
	implements BeforeCompletionCallback
{
	private String[] ids = {"IDL:omg.org/XA/BeforeCompletionCallback:1.0"};

	public String[] _ids()
	{
		return ids;
	}

public void before_completion(org.omg.CosTransactions.Coordinator tx, org.omg.CosTransactions.otid_t otid, boolean success) 
{
		// The loop repeats only after a RemarshalException. Every other outcome returns or throws,
		// and the local path is taken once _is_local reports true.
		while (!_is_local()) 
		{
			InputStream _is = null;
			try {
				// true asks for a response, so _invoke waits until the reply arrives.
				org.omg.CORBA.portable.OutputStream _os = _request("before_completion",true);
				org.omg.CosTransactions.CoordinatorHelper.write(_os,tx);
				org.omg.CosTransactions.otid_tHelper.write(_os,otid);
				_os.write_boolean(success);
				_is = _invoke(_os);
				// The return still runs the finally block, so the reply is released on success
				// too.
				return;
			} catch(RemarshalException _rx) {
				// retry the request
			} catch(ApplicationException _ax) {
				// The operation declares no user exceptions, so any application exception is
				// surfaced as an unchecked RuntimeException carrying its repository id.
				throw new RuntimeException("Unexpected exception "+_ax.getId());
			} finally {
				_releaseReply(_is);
			}
		}
		// _opsClass checks that the local servant implements the operations interface before it is
		// used.
		ServantObject _so= _servant_preinvoke("before_completion",_opsClass);
		if (_so == null)
			throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
		BeforeCompletionCallbackOperations _localServant= (BeforeCompletionCallbackOperations)_so.servant;
		try {
			_localServant.before_completion(tx,otid,success);
		} finally {
			// Runs even when the servant throws, so each pre-invoke is paired with a post-invoke.
			_servant_postinvoke(_so);
		}
	}

	static final public Class _opsClass = org.omg.XA.BeforeCompletionCallbackOperations.class;
}
