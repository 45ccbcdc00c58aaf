/*
 * Static helpers for the Connector interface: putting it into and taking it out of an Any, its
 * TypeCode and repository id, and narrowing. read and write throw MARSHAL in every case, so a
 * Connector is never marshalled through a stream by this class.
 */
package org.omg.XA;

import org.omg.CORBA.ORB;

public final class ConnectorHelper
{
	public static void insert(org.omg.CORBA.Any any, org.omg.XA.Connector s)
	{
		any.insert_Object(s);
	}

	public static org.omg.XA.Connector extract(org.omg.CORBA.Any any)
	{
		return narrow(any.extract_Object());
	}

	public static org.omg.CORBA.TypeCode type()
	{
		// Each call initialises the singleton ORB and builds a new interface TypeCode from the id
		// and the name.
		return ORB.init().create_interface_tc("IDL:omg.org/XA/Connector:1.0", "Connector");
	}

	public static String id()
	{
		return "IDL:omg.org/XA/Connector:1.0";
	}

	public static org.omg.XA.Connector read(org.omg.CORBA.portable.InputStream in)
	{
		// Always throws, whatever the stream holds.
		throw new org.omg.CORBA.MARSHAL();
	}

	public static void write(org.omg.CORBA.portable.OutputStream _out, org.omg.XA.Connector s)
	{
		throw new org.omg.CORBA.MARSHAL();
	}

	public static org.omg.XA.Connector narrow(java.lang.Object obj)
	{
		// Null, or any other object that is neither a Connector nor a CORBA object, ends in
		// BAD_PARAM. A CORBA object goes on to the overload below.
		if (obj instanceof org.omg.XA.Connector)
			return (org.omg.XA.Connector)obj;
		else if (obj instanceof org.omg.CORBA.Object)
			return narrow((org.omg.CORBA.Object)obj);
		throw new org.omg.CORBA.BAD_PARAM("Failed to narrow in helper");
	}

	public static org.omg.XA.Connector narrow(org.omg.CORBA.Object obj)
	{
		// Null passes through as null. Success rests only on a Java instanceof check, so a remote
		// reference of another class is rejected.
		if (obj == null)
			return null;
		else if (obj instanceof org.omg.XA.Connector)
			return (org.omg.XA.Connector)obj;
		else
			throw new org.omg.CORBA.BAD_PARAM("Narrow failed, not a org.omg.XA.Connector");
	}

	public static org.omg.XA.Connector unchecked_narrow(org.omg.CORBA.Object obj)
	{
		// Applies exactly the same checks as narrow, so the two behave alike.
		if (obj == null)
			return null;
		else if (obj instanceof org.omg.XA.Connector)
			return (org.omg.XA.Connector)obj;
		else
			throw new org.omg.CORBA.BAD_PARAM("unchecked_narrow failed, not a org.omg.XA.Connector");
	}
}
