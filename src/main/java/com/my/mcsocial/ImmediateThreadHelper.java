package com.my.mcsocial;

// Runs callbacks directly on the calling thread.
final class ImmediateThreadHelper implements MCSocialThreadHelper {
	@Override
	public void runOnNecessaryThread(Runnable callback) {
		// No thread hop, so exceptions from the callback reach the caller.
		callback.run();
	}
}
