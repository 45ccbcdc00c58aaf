/*
 * Tie servant for ResourceManager. Requests decoded by the inherited skeleton land here and go to
 * a ResourceManagerOperations delegate, which owns the callback registry and its keys. An optional
 * POA replaces the default one.
 */
package org.omg.XA;

import org.omg.PortableServer.POA;

public class ResourceManagerPOATie
	extends ResourceManagerPOA
{
	private ResourceManagerOperations _delegate;
	private POA _poa;

	public ResourceManagerPOATie(ResourceManagerOperations delegate)
	{
		_delegate = delegate;
	}

	public ResourceManagerPOATie(ResourceManagerOperations delegate, POA poa)
	{
		_delegate = delegate;
		_poa = poa;
	}

	public org.omg.XA.ResourceManager _this()
	{
		return ResourceManagerHelper.narrow(_this_object());
	}

	public org.omg.XA.ResourceManager _this(org.omg.CORBA.ORB orb)
	{
		return ResourceManagerHelper.narrow(_this_object(orb));
	}

	public ResourceManagerOperations _delegate()
	{
		return _delegate;
	}

	public void _delegate(ResourceManagerOperations delegate)
	{
		_delegate = delegate;
	}

	public POA _default_POA()
	{
		// When no POA was given, _poa is null and the inherited default POA is used instead.
		if (_poa != null)
		{
			return _poa;
		}
		else
		{
			return super._default_POA();
		}
	}

	public int register_before_completion_callback(org.omg.XA.BeforeCompletionCallback bcc)
	{
		// The key comes from the delegate unchanged. Passing it later to
		// unregister_before_completion_callback identifies the same registration.
		return _delegate.register_before_completion_callback(bcc);
	}

	public void unregister_before_completion_callback(int key)
	{
		_delegate.unregister_before_completion_callback(key);
	}
}
