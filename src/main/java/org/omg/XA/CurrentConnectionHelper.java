/*
 * Static helpers for the CurrentConnection interface. They move references into and out of an Any,
 * give its TypeCode and repository id, and narrow plain or CORBA objects to the interface. Stream
 * marshalling is refused: read and write throw MARSHAL on every call, so references travel only
 * inside an Any or in the same process.
 */
package org.omg.XA;

import org.omg.CORBA.ORB;

public final class CurrentConnectionHelper
{
	public static void insert(org.omg.CORBA.Any any, org.omg.XA.CurrentConnection s)
	{
		any.insert_Object(s);
	}

	public static org.omg.XA.CurrentConnection extract(org.omg.CORBA.Any any)
	{
		return narrow(any.extract_Object());
	}

	public static org.omg.CORBA.TypeCode type()
	{
		// The singleton ORB is initialised on each call, and a new TypeCode is built each time
		// instead of being cached.
		return ORB.init().create_interface_tc("IDL:omg.org/XA/CurrentConnection:1.0", "CurrentConnection");
	}

	public static String id()
	{
		return "IDL:omg.org/XA/CurrentConnection:1.0";
	}

	public static org.omg.XA.CurrentConnection read(org.omg.CORBA.portable.InputStream in)
	{
		// Throws before touching the stream, so nothing is consumed from it.
		throw new org.omg.CORBA.MARSHAL();
	}

	public static void write(org.omg.CORBA.portable.OutputStream _out, org.omg.XA.CurrentConnection s)
	{
		throw new org.omg.CORBA.MARSHAL();
	}

	public static org.omg.XA.CurrentConnection narrow(java.lang.Object obj)
	{
		// An object that is not a CurrentConnection is retried as a CORBA object if it is one.
		// Null and all other objects fall through to BAD_PARAM.
		if (obj instanceof org.omg.XA.CurrentConnection)
			return (org.omg.XA.CurrentConnection)obj;
		else if (obj instanceof org.omg.CORBA.Object)
			return narrow((org.omg.CORBA.Object)obj);
		throw new org.omg.CORBA.BAD_PARAM("Failed to narrow in helper");
	}

	public static org.omg.XA.CurrentConnection narrow(org.omg.CORBA.Object obj)
	{
		// Null yields null. Any reference that is not already a Java CurrentConnection instance
		// gets BAD_PARAM, with no remote type check.
		if (obj == null)
			return null;
		else if (obj instanceof org.omg.XA.CurrentConnection)
			return (org.omg.XA.CurrentConnection)obj;
		else
			throw new org.omg.CORBA.BAD_PARAM("Narrow failed, not a org.omg.XA.CurrentConnection");
	}

	public static org.omg.XA.CurrentConnection unchecked_narrow(org.omg.CORBA.Object obj)
	{
		// Same logic as narrow, differing only in the exception message.
		if (obj == null)
			return null;
		else if (obj instanceof org.omg.XA.CurrentConnection)
			return (org.omg.XA.CurrentConnection)obj;
		else
			throw new org.omg.CORBA.BAD_PARAM("unchecked_narrow failed, not a org.omg.XA.CurrentConnection");
	}
}
