package org.omg.XA;

/**
 * Narrows a CORBA reference to ResourceManager.
 */
public final class ResourceManagerHelper
{
	/**
	 * A null reference narrows to null, a ResourceManager is returned as is, and a reference to an
	 * object that is a ResourceManager gets a stub on its delegate. Anything else raises BAD_PARAM.
	 */
	public static org.omg.XA.ResourceManager narrow(org.omg.CORBA.Object obj)
	{
		if (obj == null)
			return null;
		else if (obj instanceof org.omg.XA.ResourceManager)
			return (org.omg.XA.ResourceManager)obj;
		else if (obj._is_a("IDL:omg.org/XA/ResourceManager:1.0"))
		{
			_ResourceManagerStub stub = new _ResourceManagerStub();
			stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate());
			return stub;
		}
		else
			throw new org.omg.CORBA.BAD_PARAM("Narrow failed, not a org.omg.XA.ResourceManager");
	}
}
