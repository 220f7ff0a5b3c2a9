package com.my.heroesofutopia;

final class EvoSupersonicCpp$2 implements Runnable {
    EvoSupersonicCpp$2() {
    }

    /**
     * Wrapped in a Runnable so the caller chooses the thread that shows the video.
     */
    public void run() {
        EvoSupersonicCpp._access$100().showRewardedVideo();
    }
}
