package com.my.heroesofutopia;

class NetworkStatusReceiver$1 implements Runnable {
    final NetworkStatusReceiver this$0;

    NetworkStatusReceiver$1(NetworkStatusReceiver receiver) {
        this.this$0 = receiver;
    }

    /**
     * Defers onNetworkStatusChanged to whichever thread runs this Runnable.
     */
    public void run() {
        this.this$0.onNetworkStatusChanged();
    }
}
