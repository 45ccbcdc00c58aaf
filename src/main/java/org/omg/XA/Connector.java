package org.omg.XA;

/**
 * Local interface Connector. The ORB's API has no LocalInterface, so it extends
 * org.omg.CORBA.Object.
 */
public interface Connector
	extends ConnectorOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity
{
}
