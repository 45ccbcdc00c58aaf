/*
 * Tie servant that lets any BeforeCompletionCallbackOperations object be activated without
 * subclassing the skeleton. The inherited _invoke unmarshals each request and calls
 * before_completion here, which forwards it to the current delegate. A POA given to the
 * constructor overrides the default POA.
 */
package org.omg.XA;

import org.omg.PortableServer.POA;

public class BeforeCompletionCallbackPOATie
	extends BeforeCompletionCallbackPOA
{
	private BeforeCompletionCallbackOperations _delegate;
	private POA _poa;

	public BeforeCompletionCallbackPOATie(BeforeCompletionCallbackOperations delegate)
	{
		_delegate = delegate;
	}

	public BeforeCompletionCallbackPOATie(BeforeCompletionCallbackOperations delegate, POA poa)
	{
		_delegate = delegate;
		_poa = poa;
	}

	public org.omg.XA.BeforeCompletionCallback _this()
	{
		return BeforeCompletionCallbackHelper.narrow(_this_object());
	}

	public org.omg.XA.BeforeCompletionCallback _this(org.omg.CORBA.ORB orb)
	{
		return BeforeCompletionCallbackHelper.narrow(_this_object(orb));
	}

	public BeforeCompletionCallbackOperations _delegate()
	{
		return _delegate;
	}

	public void _delegate(BeforeCompletionCallbackOperations delegate)
	{
		// The replacement delegate serves the next request. A null delegate makes
		// before_completion throw NullPointerException.
		_delegate = delegate;
	}

	public POA _default_POA()
	{
		// With the one-argument constructor _poa stays null, so the inherited default POA is used.
		if (_poa != null)
		{
			return _poa;
		}
		else
		{
			return super._default_POA();
		}
	}

	public void before_completion(org.omg.CosTransactions.Coordinator tx, org.omg.CosTransactions.otid_t otid, boolean success)
	{
		_delegate.before_completion(tx, otid, success);
	}
}
