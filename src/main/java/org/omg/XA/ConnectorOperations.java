package org.omg.XA;

/**
 * Operations of the local Connector: it connects to a resource manager or creates one.
 */
public interface ConnectorOperations
{
	org.omg.XA.CurrentConnection connect_to_resource_manager
		(org.omg.XA.ResourceManager rm, 
		 org.omg.XA.XASwitch xa_switch, 
		 String open_string, 
		 String close_string, 
		 short thread_model, 
		 boolean automatic_association, 
		 boolean dynamic_registration_optimization);

	org.omg.XA.ResourceManager create_resource_manager
		(String resource_manager_name, 
		 org.omg.XA.XASwitch xa_switch, 
		 String open_string, 
		 String close_string, 
		 short thread_model, 
		 boolean automatic_association, 
		 boolean dynamic_registration_optimization, 
		 CurrentConnectionHolder current_connection);
}
