package org.omg.XA;

/**
 * Local interface CurrentConnection. The ORB's API has no LocalInterface, so it extends
 * org.omg.CORBA.Object.
 */
public interface CurrentConnection
	extends CurrentConnectionOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity
{
}
