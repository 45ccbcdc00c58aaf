package org.omg.XA;

/**
 * Holder for the CurrentConnection that create_resource_manager sets.
 */
public final class CurrentConnectionHolder
{
	public org.omg.XA.CurrentConnection value;
}
