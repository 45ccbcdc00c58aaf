package org.omg.XA;

/**
 * Narrows a CORBA reference to XASwitch.
 */
public final class XASwitchHelper
{
	/**
	 * A null reference narrows to null, an XASwitch is returned as is, and a reference to an
	 * object that is an XASwitch gets a stub on its delegate. Anything else raises BAD_PARAM.
	 */
	public static org.omg.XA.XASwitch narrow(org.omg.CORBA.Object obj)
	{
		if (obj == null)
			return null;
		else if (obj instanceof org.omg.XA.XASwitch)
			return (org.omg.XA.XASwitch)obj;
		else if (obj._is_a("IDL:omg.org/XA/XASwitch:1.0"))
		{
			_XASwitchStub stub = new _XASwitchStub();
			stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate());
			return stub;
		}
		else
			throw new org.omg.CORBA.BAD_PARAM("Narrow failed, not a org.omg.XA.XASwitch");
	}
}
