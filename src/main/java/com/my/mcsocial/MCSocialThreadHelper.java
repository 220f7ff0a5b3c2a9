package com.my.mcsocial;

/**
 * Chooses the thread on which social results reach native code.
 */
public interface MCSocialThreadHelper {
	void runOnNecessaryThread(Runnable callback);
}
