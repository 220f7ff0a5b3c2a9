package com.my.heroesofutopia;

import com.my.mcsocial.MCSocialThreadHelper;

/**
 * Same routing as GameThreadHelper$1, for the MCSocial thread hook.
 */
class GameThreadHelper$2 implements MCSocialThreadHelper {
    final GameThreadHelper this$0;

    GameThreadHelper$2(GameThreadHelper helper) {
        this.this$0 = helper;
    }

    public void runOnNecessaryThread(Runnable callback) {
        GameThreadHelper._access$000(this.this$0, callback);
    }
}
