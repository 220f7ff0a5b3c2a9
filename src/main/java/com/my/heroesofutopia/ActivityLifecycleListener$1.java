package com.my.heroesofutopia;

/**
 * Runnable that only calls ActivityLifecycleListener._access$000; the stored listener is never
 * read here.
 */
class ActivityLifecycleListener$1 implements Runnable {
    final ActivityLifecycleListener this$0;

    ActivityLifecycleListener$1(ActivityLifecycleListener listener) {
        this.this$0 = listener;
    }

    public void run() {
        ActivityLifecycleListener._access$000();
    }
}
