package org.omg.XA;

/**
 * Operations of BeforeCompletionCallback, called before a transaction completes.
 */
public interface BeforeCompletionCallbackOperations
{
	void before_completion(org.omg.CosTransactions.Coordinator tx, org.omg.CosTransactions.otid_t otid, boolean success);
}
