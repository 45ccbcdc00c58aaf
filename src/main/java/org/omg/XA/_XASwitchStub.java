/*
 * Client proxy that forwards XA branch operations and three read-only attributes to an XASwitch
 * object. Every method follows one pattern. While the reference is not local, it writes the
 * arguments into a request named after the operation, invokes it, and reads the reply in declared
 * order, retrying whenever the ORB raises RemarshalException. Once the reference is local, it
 * obtains the servant through _servant_preinvoke, calls it directly, and releases it in a finally
 * block. Transaction ids go through the otid_t helper, rmid as a signed long and flags as an
 * unsigned long. An undeclared user exception from the server is rethrown as a RuntimeException
 * that carries only its repository id.
 */
package org.omg.XA;

import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

/**


XASwitch The XASwitch interface represents an implementation of the XA/API.


*/
public class _XASwitchStub
    extends ObjectImpl
    implements org.omg.XA.XASwitch
{

    private String[] ids = {
        "IDL:omg.org/XA/XASwitch:1.0"
    };

    /**
     * Expected servant type passed to every _servant_preinvoke call; each local path casts the
     * returned servant to this interface.
     */
    public static final Class _opsClass = XASwitchOperations.class; 

    public String[] _ids() { return ids; }
	

    /**
     * The int status from the server or servant is returned as is, with no checking or translation
     * here.
     */
    public int xa_forget(org.omg.CosTransactions.otid_t txid
, int rmid
, int flags
) {
        // The loop test runs again after each RemarshalException, so a retried call can switch to
        // the local branch if the reference has become local meanwhile.
        while (!this._is_local()) {
            InputStream _is = null;
            try {
                // The true argument asks for a reply; without it _invoke would have nothing to
                // read the status from.
                OutputStream _os = _request("xa_forget",true);
                // Writes must follow the operation's parameter order, txid, then rmid, then flags,
                // or the server would read every field from the wrong bytes.
                org.omg.CosTransactions.otid_tHelper.write(_os,txid);
                _os.write_long(rmid);
                // flags goes out as unsigned long: the int -2147483648 (bits 0x80000000) is sent
                // as 2147483648, whereas rmid keeps its sign.
                _os.write_ulong(flags);
                _is = _invoke(_os);
                return _is.read_long();
            } catch( RemarshalException _rx ) {
                // try again.
            } catch( ApplicationException _ax ) {
                // ApplicationException means the server raised a user exception this operation
                // does not declare; only its repository id reaches the message.
                throw new RuntimeException(
      "Unexpected exception " + _ax.getId());
            } finally {
                // Executes on every exit, retries included; _is stays null if _invoke threw, since
                // no reply was received.
                _releaseReply(_is);
            }
        }
        // A null ServantObject means the ORB offers no servant for this local call, so the stub
        // fails with UNKNOWN rather than falling back to a remote request.
        ServantObject _so = _servant_preinvoke("xa_forget",_opsClass);
        if (_so == null)
           throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        XASwitchOperations _localServant = (XASwitchOperations)_so.servant;
        int _result;
        try {
             _result = _localServant.xa_forget(txid, rmid, flags);    
        } finally {
            // Paired with _servant_preinvoke; it runs even when the servant throws, so the servant
            // is never left checked out.
            _servant_postinvoke(_so);
        }
        return _result;
    }
    	

    /**
     * Identified by a name string rather than a transaction id; otherwise marshalled like the
     * branch operations.
     */
    public int xa_close(String name
, int rmid
, int flags
) {
        while (!this._is_local()) {
            InputStream _is = null;
            try {
                OutputStream _os = _request("xa_close",true);
                // The name is written first, ahead of rmid and flags, in the same layout xa_open
                // uses.
                _os.write_string(name);
                _os.write_long(rmid);
                _os.write_ulong(flags);
                _is = _invoke(_os);
                return _is.read_long();
            } catch( RemarshalException _rx ) {
                // try again.
            } catch( ApplicationException _ax ) {
                throw new RuntimeException(
      "Unexpected exception " + _ax.getId());
            } finally {
                _releaseReply(_is);
            }
        }
        ServantObject _so = _servant_preinvoke("xa_close",_opsClass);
        if (_so == null)
           throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        XASwitchOperations _localServant = (XASwitchOperations)_so.servant;
        int _result;
        try {
             _result = _localServant.xa_close(name, rmid, flags);    
        } finally {
            _servant_postinvoke(_so);
        }
        return _result;
    }
    	

    /**
     * Same wire layout as xa_forget: otid_t, signed rmid, unsigned flags; the reply carries one
     * signed long.
     */
    public int xa_rollback(org.omg.CosTransactions.otid_t txid
, int rmid
, int flags
) {
        while (!this._is_local()) {
            InputStream _is = null;
            try {
                OutputStream _os = _request("xa_rollback",true);
                org.omg.CosTransactions.otid_tHelper.write(_os,txid);
                _os.write_long(rmid);
                _os.write_ulong(flags);
                _is = _invoke(_os);
                return _is.read_long();
            } catch( RemarshalException _rx ) {
                // try again.
            } catch( ApplicationException _ax ) {
                throw new RuntimeException(
      "Unexpected exception " + _ax.getId());
            } finally {
                _releaseReply(_is);
            }
        }
        ServantObject _so = _servant_preinvoke("xa_rollback",_opsClass);
        if (_so == null)
           throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        XASwitchOperations _localServant = (XASwitchOperations)_so.servant;
        int _result;
        try {
             // The local call gets the caller's txid object itself, not a marshalled copy.
             _result = _localServant.xa_rollback(txid, rmid, flags);    
        } finally {
            _servant_postinvoke(_so);
        }
        return _result;
    }
    	

    /**
     * Marshalled exactly like xa_close, so both operations share the name, rmid and flags order.
     */
    public int xa_open(String name
, int rmid
, int flags
) {
        while (!this._is_local()) {
            InputStream _is = null;
            try {
                OutputStream _os = _request("xa_open",true);
                _os.write_string(name);
                _os.write_long(rmid);
                _os.write_ulong(flags);
                _is = _invoke(_os);
                return _is.read_long();
            } catch( RemarshalException _rx ) {
                // try again.
            } catch( ApplicationException _ax ) {
                throw new RuntimeException(
      "Unexpected exception " + _ax.getId());
            } finally {
                _releaseReply(_is);
            }
        }
        ServantObject _so = _servant_preinvoke("xa_open",_opsClass);
        if (_so == null)
           throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        XASwitchOperations _localServant = (XASwitchOperations)_so.servant;
        int _result;
        try {
             _result = _localServant.xa_open(name, rmid, flags);    
        } finally {
            _servant_postinvoke(_so);
        }
        return _result;
    }
    	

    /**
     * Attribute read: on the wire it is the operation _get_name, CORBA's naming for attribute
     * getters, and the request has no arguments.
     */
    public String name() {
        while (!this._is_local()) {
            InputStream _is = null;
            try {
                OutputStream _os = _request("_get_name",true);
                _is = _invoke(_os);
                // The reply body is just the string value.
                return _is.read_string();
            } catch( RemarshalException _rx ) {
                // try again.
            } catch( ApplicationException _ax ) {
                throw new RuntimeException(
      "Unexpected exception " + _ax.getId());
            } finally {
                _releaseReply(_is);
            }
        }
        // The local path looks the servant up under _get_name as well, keeping both paths on the
        // same operation name.
        ServantObject _so = _servant_preinvoke("_get_name",_opsClass);
        if (_so == null)
           throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        XASwitchOperations _localServant = (XASwitchOperations)_so.servant;
        String _result;
        try {
             _result = _localServant.name();    
        } finally {
            _servant_postinvoke(_so);
        }
        return _result;
    }
    	

    /**
     * Same getter pattern as name, via _get_version.
     */
    public int version() {
        while (!this._is_local()) {
            InputStream _is = null;
            try {
                OutputStream _os = _request("_get_version",true);
                _is = _invoke(_os);
                // Read as a signed IDL long, unlike flags, which is read as unsigned.
                return _is.read_long();
            } catch( RemarshalException _rx ) {
                // try again.
            } catch( ApplicationException _ax ) {
                throw new RuntimeException(
      "Unexpected exception " + _ax.getId());
            } finally {
                _releaseReply(_is);
            }
        }
        ServantObject _so = _servant_preinvoke("_get_version",_opsClass);
        if (_so == null)
           throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        XASwitchOperations _localServant = (XASwitchOperations)_so.servant;
        int _result;
        try {
             _result = _localServant.version();    
        } finally {
            _servant_postinvoke(_so);
        }
        return _result;
    }
    	

    /**
     * Shares its layout with the other txid operations; only the operation name in the request
     * differs.
     */
    public int xa_start(org.omg.CosTransactions.otid_t txid
, int rmid
, int flags
) {
        while (!this._is_local()) {
            InputStream _is = null;
            try {
                OutputStream _os = _request("xa_start",true);
                // The otid_t helper writes the whole transaction id structure before the two ints.
                org.omg.CosTransactions.otid_tHelper.write(_os,txid);
                _os.write_long(rmid);
                _os.write_ulong(flags);
                _is = _invoke(_os);
                return _is.read_long();
            } catch( RemarshalException _rx ) {
                // try again.
            } catch( ApplicationException _ax ) {
                throw new RuntimeException(
      "Unexpected exception " + _ax.getId());
            } finally {
                _releaseReply(_is);
            }
        }
        ServantObject _so = _servant_preinvoke("xa_start",_opsClass);
        if (_so == null)
           throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        XASwitchOperations _localServant = (XASwitchOperations)_so.servant;
        int _result;
        try {
             _result = _localServant.xa_start(txid, rmid, flags);    
        } finally {
            _servant_postinvoke(_so);
        }
        return _result;
    }
    	

    /**
     * txid is an out parameter: nothing from it is sent, and on return its value is replaced by
     * the XIDs from the reply.
     */
    public int xa_recover(org.omg.XA.XIDsHolder txid
, int rmid
, int flags
) {
        while (!this._is_local()) {
            InputStream _is = null;
            try {
                // Only rmid and flags go into the request, since the holder carries no input.
                OutputStream _os = _request("xa_recover",true);
                _os.write_long(rmid);
                _os.write_ulong(flags);
                _is = _invoke(_os);
                // The reply holds the int result first and the XID sequence second; reading them
                // in the other order would misparse the stream.
                int _result = _is.read_long();
                // Replaces whatever the holder held; if a RemarshalException occurs before this
                // point, the holder is left untouched for the retry.
                txid.value = org.omg.XA.XIDsHelper.read(_is);
                return _result;
            } catch( RemarshalException _rx ) {
                // try again.
            } catch( ApplicationException _ax ) {
                throw new RuntimeException(
      "Unexpected exception " + _ax.getId());
            } finally {
                _releaseReply(_is);
            }
        }
        ServantObject _so = _servant_preinvoke("xa_recover",_opsClass);
        if (_so == null)
           throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        XASwitchOperations _localServant = (XASwitchOperations)_so.servant;
        int _result;
        try {
             // Locally the servant receives the caller's holder itself, so any value it sets there
             // is what the caller sees.
             _result = _localServant.xa_recover(txid, rmid, flags);    
        } finally {
            _servant_postinvoke(_so);
        }
        return _result;
    }
    	

    /**
     * Same txid, rmid, flags layout as xa_start and xa_commit; the int status comes back
     * unchanged.
     */
    public int xa_prepare(org.omg.CosTransactions.otid_t txid
, int rmid
, int flags
) {
        while (!this._is_local()) {
            InputStream _is = null;
            try {
                OutputStream _os = _request("xa_prepare",true);
                org.omg.CosTransactions.otid_tHelper.write(_os,txid);
                _os.write_long(rmid);
                _os.write_ulong(flags);
                _is = _invoke(_os);
                return _is.read_long();
            } catch( RemarshalException _rx ) {
                // try again.
            } catch( ApplicationException _ax ) {
                throw new RuntimeException(
      "Unexpected exception " + _ax.getId());
            } finally {
                _releaseReply(_is);
            }
        }
        ServantObject _so = _servant_preinvoke("xa_prepare",_opsClass);
        if (_so == null)
           throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        XASwitchOperations _localServant = (XASwitchOperations)_so.servant;
        int _result;
        try {
             _result = _localServant.xa_prepare(txid, rmid, flags);    
        } finally {
            _servant_postinvoke(_so);
        }
        return _result;
    }
    	

    /**
     * Attribute read through _get_flags, with no arguments in the request.
     */
    public int flags() {
        while (!this._is_local()) {
            InputStream _is = null;
            try {
                OutputStream _os = _request("_get_flags",true);
                _is = _invoke(_os);
                // The attribute is an IDL unsigned long, so 4294967295 arrives as -1 in the Java
                // int; compare bits rather than signed values.
                return _is.read_ulong();
            } catch( RemarshalException _rx ) {
                // try again.
            } catch( ApplicationException _ax ) {
                throw new RuntimeException(
      "Unexpected exception " + _ax.getId());
            } finally {
                _releaseReply(_is);
            }
        }
        ServantObject _so = _servant_preinvoke("_get_flags",_opsClass);
        if (_so == null)
           throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        XASwitchOperations _localServant = (XASwitchOperations)_so.servant;
        int _result;
        try {
             _result = _localServant.flags();    
        } finally {
            _servant_postinvoke(_so);
        }
        return _result;
    }
    	

    /**
     * Same layout as xa_prepare; the caller sees the server's signed status directly.
     */
    public int xa_commit(org.omg.CosTransactions.otid_t txid
, int rmid
, int flags
) {
        while (!this._is_local()) {
            InputStream _is = null;
            try {
                OutputStream _os = _request("xa_commit",true);
                org.omg.CosTransactions.otid_tHelper.write(_os,txid);
                _os.write_long(rmid);
                _os.write_ulong(flags);
                _is = _invoke(_os);
                return _is.read_long();
            } catch( RemarshalException _rx ) {
                // try again.
            } catch( ApplicationException _ax ) {
                throw new RuntimeException(
      "Unexpected exception " + _ax.getId());
            } finally {
                _releaseReply(_is);
            }
        }
        ServantObject _so = _servant_preinvoke("xa_commit",_opsClass);
        if (_so == null)
           throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        XASwitchOperations _localServant = (XASwitchOperations)_so.servant;
        int _result;
        try {
             _result = _localServant.xa_commit(txid, rmid, flags);    
        } finally {
            _servant_postinvoke(_so);
        }
        return _result;
    }
    	

    /**
     * handle and retval are inout: their current values are sent, then overwritten from the reply.
     */
    public int xa_complete(org.omg.CORBA.IntHolder handle
, org.omg.CORBA.IntHolder retval
, int rmid
, int flags
) {
        while (!this._is_local()) {
            InputStream _is = null;
            try {
                OutputStream _os = _request("xa_complete",true);
                // The request order is handle, retval, rmid, flags; handle and retval are written
                // as signed longs.
                _os.write_long(handle.value);
                _os.write_long(retval.value);
                _os.write_long(rmid);
                _os.write_ulong(flags);
                _is = _invoke(_os);
                // The reply order is result, new handle, new retval; for example, a reply of 0, 7,
                // 3 returns 0 and leaves handle.value at 7 and retval.value at 3.
                int _result = _is.read_long();
                handle.value = _is.read_long();
                retval.value = _is.read_long();
                return _result;
            } catch( RemarshalException _rx ) {
                // try again.
            } catch( ApplicationException _ax ) {
                throw new RuntimeException(
      "Unexpected exception " + _ax.getId());
            } finally {
                _releaseReply(_is);
            }
        }
        ServantObject _so = _servant_preinvoke("xa_complete",_opsClass);
        if (_so == null)
           throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        XASwitchOperations _localServant = (XASwitchOperations)_so.servant;
        int _result;
        try {
             // Locally the holders pass straight through, so whatever the servant stores in them
             // is visible to the caller without copying.
             _result = _localServant.xa_complete(handle, retval, rmid, flags);    
        } finally {
            _servant_postinvoke(_so);
        }
        return _result;
    }
    	

    /**
     * Same txid, rmid, flags layout as xa_start, the other operation that takes a branch and
     * flags.
     */
    public int xa_end(org.omg.CosTransactions.otid_t txid
, int rmid
, int flags
) {
        while (!this._is_local()) {
            InputStream _is = null;
            try {
                OutputStream _os = _request("xa_end",true);
                org.omg.CosTransactions.otid_tHelper.write(_os,txid);
                _os.write_long(rmid);
                _os.write_ulong(flags);
                _is = _invoke(_os);
                return _is.read_long();
            } catch( RemarshalException _rx ) {
                // try again.
            } catch( ApplicationException _ax ) {
                throw new RuntimeException(
      "Unexpected exception " + _ax.getId());
            } finally {
                _releaseReply(_is);
            }
        }
        ServantObject _so = _servant_preinvoke("xa_end",_opsClass);
        if (_so == null)
           throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        XASwitchOperations _localServant = (XASwitchOperations)_so.servant;
        int _result;
        try {
             _result = _localServant.xa_end(txid, rmid, flags);    
        } finally {
            // Released in finally, so an exception from xa_end still returns the servant to the
            // ORB.
            _servant_postinvoke(_so);
        }
        return _result;
    }
}
