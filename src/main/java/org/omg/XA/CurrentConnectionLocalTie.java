/*
 * Local tie for CurrentConnection that forwards start, end, resume and suspend, together with the
 * rmid and thread_model reads, unchanged to a CurrentConnectionOperations delegate. Its behaviour
 * therefore depends entirely on the delegate in place at the moment of each call.
 */
package org.omg.XA;

import org.omg.PortableServer.POA;

public class CurrentConnectionLocalTie extends _CurrentConnectionLocalBase
{
	private CurrentConnectionOperations _delegate;
	private POA _poa;

	public CurrentConnectionLocalTie(CurrentConnectionOperations delegate)
	{
		_delegate = delegate;
	}

	public CurrentConnectionOperations _delegate()
	{
		return _delegate;
	}

	public void _delegate(CurrentConnectionOperations delegate)
	{
		// Swapping the delegate redirects all later calls. A null delegate makes each method throw
		// NullPointerException.
		_delegate = delegate;
	}

	public void start(org.omg.CosTransactions.Coordinator tx, org.omg.CosTransactions.otid_t otid)
	{
		_delegate.start(tx, otid);
	}

	public void end(org.omg.CosTransactions.Coordinator tx, org.omg.CosTransactions.otid_t otid, boolean success)
	{
		_delegate.end(tx, otid, success);
	}

	public void resume(org.omg.CosTransactions.Coordinator tx, org.omg.CosTransactions.otid_t otid)
	{
		_delegate.resume(tx, otid);
	}

	public void suspend(org.omg.CosTransactions.Coordinator tx, org.omg.CosTransactions.otid_t otid)
	{
		_delegate.suspend(tx, otid);
	}

	public int rmid()
	{
		// Read from the delegate on every call, never cached here.
		return _delegate.rmid();
	}

	public short thread_model()
	{
		return _delegate.thread_model();
	}
}
