package org.omg.XA;

/**
 * XASwitch The XASwitch interface represents an implementation of the XA/API.
 */
public interface XASwitch
	extends XASwitchOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity
{
}
