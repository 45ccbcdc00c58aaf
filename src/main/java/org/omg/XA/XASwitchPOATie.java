/*
 * Tie servant for XASwitch. It lets an XASwitchOperations object handle requests that the
 * inherited skeleton has already unmarshalled. Every operation and attribute read goes to the
 * current delegate unchanged, so status codes and holder contents come from the delegate alone. An
 * optional POA passed at construction replaces the default one.
 */
package org.omg.XA;

import org.omg.PortableServer.POA;

public class XASwitchPOATie
	extends XASwitchPOA
{
	private XASwitchOperations _delegate;
	private POA _poa;

	public XASwitchPOATie(XASwitchOperations delegate)
	{
		_delegate = delegate;
	}

	public XASwitchPOATie(XASwitchOperations delegate, POA poa)
	{
		_delegate = delegate;
		_poa = poa;
	}

	public XASwitch _this()
	{
		return XASwitchHelper.narrow(_this_object());
	}

	public XASwitch _this(org.omg.CORBA.ORB orb)
	{
		return XASwitchHelper.narrow(_this_object(orb));
	}

	public XASwitchOperations _delegate()
	{
		return _delegate;
	}

	public void _delegate(XASwitchOperations delegate)
	{
		// A new delegate handles every later request. A null one makes every method throw
		// NullPointerException.
		_delegate = delegate;
	}

	public POA _default_POA()
	{
		// A missing POA means the inherited default POA is used instead.
		if (_poa != null)
		{
			return _poa;
		}
		else
		{
			return super._default_POA();
		}
	}

	public int xa_forget(org.omg.CosTransactions.otid_t txid, int rmid, int flags)
	{
		// Status codes pass through unchanged. The skeleton writes them as signed longs.
		return _delegate.xa_forget(txid, rmid, flags);
	}

	public int xa_close(String name, int rmid, int flags)
	{
		return _delegate.xa_close(name, rmid, flags);
	}

	public int xa_rollback(org.omg.CosTransactions.otid_t txid, int rmid, int flags)
	{
		return _delegate.xa_rollback(txid, rmid, flags);
	}

	public int xa_open(String name, int rmid, int flags)
	{
		return _delegate.xa_open(name, rmid, flags);
	}

	public String name()
	{
		return _delegate.name();
	}

	public int version()
	{
		return _delegate.version();
	}

	public int xa_start(org.omg.CosTransactions.otid_t txid, int rmid, int flags)
	{
		return _delegate.xa_start(txid, rmid, flags);
	}

	public int xa_recover(org.omg.XA.XIDsHolder txid, int rmid, int flags)
	{
		// The holder is the one the skeleton created empty. The delegate's value is written into
		// the reply after this returns.
		return _delegate.xa_recover(txid, rmid, flags);
	}

	public int xa_prepare(org.omg.CosTransactions.otid_t txid, int rmid, int flags)
	{
		return _delegate.xa_prepare(txid, rmid, flags);
	}

	public int flags()
	{
		return _delegate.flags();
	}

	public int xa_commit(org.omg.CosTransactions.otid_t txid, int rmid, int flags)
	{
		return _delegate.xa_commit(txid, rmid, flags);
	}

	public int xa_complete(org.omg.CORBA.IntHolder handle, org.omg.CORBA.IntHolder retval, int rmid, int flags)
	{
		// Both holders still hold the values read from the request. Whatever the delegate leaves
		// in them is sent back after the status.
		return _delegate.xa_complete(handle, retval, rmid, flags);
	}

	public int xa_end(org.omg.CosTransactions.otid_t txid, int rmid, int flags)
	{
		// rmid and flags are passed on without checks, so the delegate must handle any int,
		// including negative ones.
		return _delegate.xa_end(txid, rmid, flags);
	}
}
