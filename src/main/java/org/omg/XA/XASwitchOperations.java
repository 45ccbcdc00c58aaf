package org.omg.XA;

/**
 * Operations of XASwitch, the XA/API of a resource manager. Every call returns the XA status
 * code as the implementation gives it.
 */
public interface XASwitchOperations
{
	String name();

	int version();

	int flags();

	int xa_open(String name, int rmid, int flags);

	int xa_close(String name, int rmid, int flags);

	int xa_start(org.omg.CosTransactions.otid_t txid, int rmid, int flags);

	int xa_end(org.omg.CosTransactions.otid_t txid, int rmid, int flags);

	int xa_rollback(org.omg.CosTransactions.otid_t txid, int rmid, int flags);

	int xa_prepare(org.omg.CosTransactions.otid_t txid, int rmid, int flags);

	int xa_commit(org.omg.CosTransactions.otid_t txid, int rmid, int flags);

	int xa_forget(org.omg.CosTransactions.otid_t txid, int rmid, int flags);

	int xa_recover(org.omg.XA.XIDsHolder txid, int rmid, int flags);

	int xa_complete(org.omg.CORBA.IntHolder handle, org.omg.CORBA.IntHolder retval, int rmid, int flags);
}
