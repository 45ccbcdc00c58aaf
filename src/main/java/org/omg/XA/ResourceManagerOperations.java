package org.omg.XA;

/**
 * Operations of ResourceManager: before-completion callbacks are registered under a key.
 */
public interface ResourceManagerOperations
{
	int register_before_completion_callback(org.omg.XA.BeforeCompletionCallback cb);

	void unregister_before_completion_callback(int callback_identifier);
}
