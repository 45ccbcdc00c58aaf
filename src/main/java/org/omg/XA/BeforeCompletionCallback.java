/*
 * Remote reference type that combines the before-completion callback operations with CORBA object
 * behaviour.
 */
package org.omg.XA;

public interface BeforeCompletionCallback
	extends BeforeCompletionCallbackOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity
{
}
