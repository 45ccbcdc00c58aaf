/*
 * Local tie that implements Connector by passing both operations, with their arguments unchanged,
 * to a ConnectorOperations delegate. This lets a plain object act as a locality-constrained
 * Connector. Results and exceptions come straight from the delegate, which can be swapped at any
 * time.
 */
package org.omg.XA;

import org.omg.PortableServer.POA;

public class ConnectorLocalTie extends _ConnectorLocalBase
{
	private ConnectorOperations _delegate;
	private POA _poa;

	public ConnectorLocalTie(ConnectorOperations delegate)
	{
		_delegate = delegate;
	}

	public ConnectorOperations _delegate()
	{
		return _delegate;
	}

	public void _delegate(ConnectorOperations delegate)
	{
		// Later calls go to the new delegate. A null delegate makes both operations throw
		// NullPointerException.
		_delegate = delegate;
	}

	public org.omg.XA.CurrentConnection connect_to_resource_manager
		(org.omg.XA.ResourceManager rm, 
		 org.omg.XA.XASwitch xa_switch, 
		 String open_string, 
		 String close_string, 
		 short thread_model, 
		 boolean automatic_association, 
		 boolean dynamic_registration_optimization)
	{
		return _delegate.connect_to_resource_manager(rm, xa_switch, open_string, close_string, thread_model, automatic_association, dynamic_registration_optimization);
	}

	public org.omg.XA.ResourceManager create_resource_manager
		(String resource_manager_name, 
		 org.omg.XA.XASwitch xa_switch, 
		 String open_string, 
		 String close_string, 
		 short thread_model, 
		 boolean automatic_association, 
		 boolean dynamic_registration_optimization, 
		 CurrentConnectionHolder current_connection)
	{
		// The holder is passed on as it is, so any value the delegate stores in it is visible to
		// the caller after return.
		return _delegate.create_resource_manager(resource_manager_name, xa_switch, open_string, close_string, thread_model, automatic_association, dynamic_registration_optimization, current_connection);
	}
}
