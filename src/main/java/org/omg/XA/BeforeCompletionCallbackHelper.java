package org.omg.XA;

/**
 * Static helpers for BeforeCompletionCallback: marshalling of its reference and narrowing.
 */
public final class BeforeCompletionCallbackHelper
{
	public static org.omg.XA.BeforeCompletionCallback read(org.omg.CORBA.portable.InputStream in)
	{
		return narrow(in.read_Object());
	}

	public static void write(org.omg.CORBA.portable.OutputStream _out, org.omg.XA.BeforeCompletionCallback s)
	{
		_out.write_Object(s);
	}

	/**
	 * A null reference narrows to null, a BeforeCompletionCallback is returned as is, and a
	 * reference to an object that is one gets a stub on its delegate. Anything else raises
	 * BAD_PARAM.
	 */
	public static org.omg.XA.BeforeCompletionCallback narrow(org.omg.CORBA.Object obj)
	{
		if (obj == null)
			return null;
		else if (obj instanceof org.omg.XA.BeforeCompletionCallback)
			return (org.omg.XA.BeforeCompletionCallback)obj;
		else if (obj._is_a("IDL:omg.org/XA/BeforeCompletionCallback:1.0"))
		{
			_BeforeCompletionCallbackStub stub = new _BeforeCompletionCallbackStub();
			stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate());
			return stub;
		}
		else
			throw new org.omg.CORBA.BAD_PARAM("Narrow failed, not a org.omg.XA.BeforeCompletionCallback");
	}
}
