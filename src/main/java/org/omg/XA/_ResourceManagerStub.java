/*
 * Client proxy for a ResourceManager that registers and unregisters before-completion callbacks. A
 * call goes through the ORB as a request, or straight to the servant when the target is in the
 * same process. Each method keeps trying the remote path while the reference is not local: it
 * marshals the arguments, invokes the request and unmarshals the reply. Otherwise it holds the
 * servant between _servant_preinvoke and _servant_postinvoke and calls it directly.
 */
package org.omg.XA;

import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

public class _ResourceManagerStub
    extends ObjectImpl
    implements org.omg.XA.ResourceManager
{

    private String[] ids = {
        "IDL:omg.org/XA/ResourceManager:1.0"
    };

    /**
     * Expected servant type handed to _servant_preinvoke on the local path of both methods.
     */
    public static final Class _opsClass = ResourceManagerOperations.class; 

    public String[] _ids() { return ids; }
	

    public int register_before_completion_callback(org.omg.XA.BeforeCompletionCallback cb
) {
        // The condition is checked again after each RemarshalException, so a retry may fall
        // through to the local path instead of resending.
        while (!this._is_local()) {
            InputStream _is = null;
            try {
                OutputStream _os = _request("register_before_completion_callback",true);
                org.omg.XA.BeforeCompletionCallbackHelper.write(_os,cb);
                _is = _invoke(_os);
                // IDL unsigned long arrives in a Java int, so identifiers above 2147483647 come
                // back negative; for example, 4294967295 reads as -1.
                return _is.read_ulong();
            } catch( RemarshalException _rx ) {
                // try again.
            } catch( ApplicationException _ax ) {
                throw new RuntimeException(
      "Unexpected exception " + _ax.getId());
            } finally {
                // Runs on success, retry and failure alike; _is is still null when _invoke threw
                // before returning a reply.
                _releaseReply(_is);
            }
        }
        ServantObject _so = _servant_preinvoke("register_before_completion_callback",_opsClass);
        if (_so == null)
           throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        ResourceManagerOperations _localServant = (ResourceManagerOperations)_so.servant;
        int _result;
        try {
             _result = _localServant.register_before_completion_callback(cb);    
        } finally {
            // Releases the servant even when the callback registration throws.
            _servant_postinvoke(_so);
        }
        return _result;
    }
    	

    public void unregister_before_completion_callback(int callback_identifier
) {
        while (!this._is_local()) {
            InputStream _is = null;
            try {
                OutputStream _os = _request("unregister_before_completion_callback",true);
                // The identifier is sent as unsigned, matching how
                // register_before_completion_callback reads it, so a negative int handed out there
                // round-trips unchanged.
                _os.write_ulong(callback_identifier);
                _is = _invoke(_os);
                // The operation returns nothing, so a normal reply is all that is needed.
                return ;
            } catch( RemarshalException _rx ) {
                // try again.
            } catch( ApplicationException _ax ) {
                throw new RuntimeException(
      "Unexpected exception " + _ax.getId());
            } finally {
                _releaseReply(_is);
            }
        }
        ServantObject _so = _servant_preinvoke("unregister_before_completion_callback",_opsClass);
        if (_so == null)
           throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        ResourceManagerOperations _localServant = (ResourceManagerOperations)_so.servant;
        try {
             _localServant.unregister_before_completion_callback(callback_identifier);    
        } finally {
            _servant_postinvoke(_so);
        }
    }
}
