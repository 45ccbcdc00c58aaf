package org.omg.XA;

import org.omg.CosTransactions.otid_tHelper;

/**
 * Marshals the XID sequence: its length as an unsigned long, then each otid_t.
 */
public final class XIDsHelper
{
	public static org.omg.CosTransactions.otid_t[] read(org.omg.CORBA.portable.InputStream in)
	{
		org.omg.CosTransactions.otid_t[] value = new org.omg.CosTransactions.otid_t[in.read_ulong()];
		for (int i = 0; i < value.length; i++)
			value[i] = otid_tHelper.read(in);
		return value;
	}

	public static void write(org.omg.CORBA.portable.OutputStream out, org.omg.CosTransactions.otid_t[] value)
	{
		out.write_ulong(value.length);
		for (int i = 0; i < value.length; i++)
			otid_tHelper.write(out, value[i]);
	}
}
