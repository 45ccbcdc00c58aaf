package org.omg.XA;

/**
 * Operations of the local CurrentConnection: association of the connection with transactions.
 */
public interface CurrentConnectionOperations
{
	void start(org.omg.CosTransactions.Coordinator tx, org.omg.CosTransactions.otid_t otid);

	void end(org.omg.CosTransactions.Coordinator tx, org.omg.CosTransactions.otid_t otid, boolean success);

	void resume(org.omg.CosTransactions.Coordinator tx, org.omg.CosTransactions.otid_t otid);

	void suspend(org.omg.CosTransactions.Coordinator tx, org.omg.CosTransactions.otid_t otid);

	int rmid();

	short thread_model();
}
