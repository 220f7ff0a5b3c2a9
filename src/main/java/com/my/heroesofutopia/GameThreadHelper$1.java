package com.my.heroesofutopia;

import ru.pelraro.mrgservice.MRGServiceCpp;

/**
 * Sends every MRGService callback through GameThreadHelper._access$000 with the owning helper.
 */
class GameThreadHelper$1 implements MRGServiceCpp.ThreadHelper {
    final GameThreadHelper this$0;

    GameThreadHelper$1(GameThreadHelper helper) {
        this.this$0 = helper;
    }

    public void runOnNecessaryThread(Runnable callback) {
        GameThreadHelper._access$000(this.this$0, callback);
    }
}
