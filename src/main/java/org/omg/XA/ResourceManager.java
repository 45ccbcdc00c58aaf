/*
 * Remote reference type that combines the ResourceManager operations with CORBA object behaviour.
 */
package org.omg.XA;

public interface ResourceManager
	extends ResourceManagerOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity
{
}
