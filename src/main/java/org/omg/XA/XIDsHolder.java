package org.omg.XA;

/**
 * Holder for the XID sequence, a sequence of otid_t.
 */
public final class XIDsHolder
{
	public org.omg.CosTransactions.otid_t[] value;
}
