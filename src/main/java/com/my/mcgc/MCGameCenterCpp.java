/*
 * Bridges native code to the game center SDK. Static entry points open and close sessions, report
 * achievements, and commit or fetch saves. Each asynchronous SDK result comes back through a
 * callback that hops onto threadHelper's thread and then calls a native method. Where the native
 * side supplied a callbackId, that id is passed back unchanged so it can match the result to its
 * request. SaveCpp carries a save as three plain strings and converts it to and from MCGCSave,
 * encoding the data as UTF-8 bytes.
 */
package com.my.mcgc;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.my.mcsocial.MCSocialCpp;
import com.my.mcsocial.MCSocialThreadHelper;

import java.io.UnsupportedEncodingException;
import java.util.List;

public class MCGameCenterCpp {
    static final String LOG_TAG = "MCGameCenterCpp.log";
    /**
     * Copied once from MCSocialCpp.threadHelper when this class loads. A later reassignment
     * there is not seen, and a null at class load stays null.
     */
    public static MCSocialThreadHelper threadHelper = MCSocialCpp.threadHelper;

    /**
     * These native receivers get each async result; callbackId is the same number the native side
     * passed in.
     */
    private static native void onSessionAuthorized(MCGCException ex, int callbackId);

    private static native void onAchievementGlobalProgress(List<MCGCAchievementGlobalProgress> list, MCGCException ex);

    private static native void onSaveCommitted(SaveCpp save, MCGCException ex, int callbackId);

    private static native void onSaveForceCommitted(SaveCpp save, MCGCException ex, int callbackId);

    private static native void onSaveUpdated(SaveCpp save, MCGCException ex, int callbackId);

    public MCGameCenterCpp() {
    }

    public static void sessionOpen() {
        Log.i(LOG_TAG, "sessionOpen");
        // No callback is given, so the outcome of this start never reaches native code.
        MCGCSession.start();
    }

    public static void sessionOpenWithParams(MCGCAuthParams params, int callbackId) {
        Log.i(LOG_TAG, "sessionOpenWithParams");
        MCGCSession.startWithSocial(params, new SessionAuthorizeCallback(callbackId));
    }

    public static void sessionClose(boolean clearToken) {
        Log.i(LOG_TAG, String.format("sessionClose(%s)", clearToken));
        MCGCSession session = MCGCSession.currentSession();
        // No current session leaves nothing to close.
        if(session == null) {
            return;
        }
        // clearToken picks closeAndClear over a plain close.
        if(clearToken) {
            session.closeAndClear();
        } else {
            session.close();
        }

    }

    public static boolean sessionIsValid() {
        Log.i(LOG_TAG, "sessionIsValid");
        MCGCSession session = MCGCSession.currentSession();
        return session != null && session.isValid();
    }

    public static MCGCPlayer sessionPlayer() {
        Log.i(LOG_TAG, "sessionPlayer");
        MCGCSession session = MCGCSession.currentSession();
        return session != null?session.currentPlayer():null;
    }

    public static void achievementReport(String achievementId, int progress) {
        Log.i(LOG_TAG, String.format("achievementReport('%s', %d)", achievementId, progress));
        MCGCAchievementProgress achievementProgress = MCGCAchievementProgress.createForAchievement(achievementId);
        // When info() is null the progress is not reported, and the caller is not told.
        if(achievementProgress.info() != null) {
            achievementProgress.report(progress);
        }

    }

    public static void achievementLoadGlobalProgress() {
        Log.i(LOG_TAG, "achievementLoadGlobalProgress");
        MCGCAchievementGlobalProgress.load(new GlobalProgressCallback());
    }

    public static void saveCommit(SaveCpp cppSave, final int callbackId) {
        // cppSave must be non-null because its fields are read for logging.
        Log.i(LOG_TAG, String.format("saveCommit('%s', '%s')", cppSave.name, cppSave.description));
        MCGCSave save = cppSave.toMCGCSave();
        // A null save (the UTF-8 encoding failed) skips the commit, so the native side never gets
        // a result for this callbackId.
        if(save != null) {
            save.commit(new MCGCSave.CommitCallback() {
                public void onCommitted(MCGCSave serverSave, MCGCException ex) {
                    MCGameCenterCpp.onSaveCommittedNative(serverSave, ex, callbackId);
                }
            });
        }

    }

    public static void saveForceCommit(SaveCpp cppSave, final int callbackId) {
        Log.i(LOG_TAG, String.format("saveForceCommit('%s', '%s')", cppSave.name, cppSave.description));
        final MCGCSave save = cppSave.toMCGCSave();
        // The save is final because the conflict branch below copies its description and data.
        if(save != null) {
            save.commit(new MCGCSave.CommitCallback() {
                public void onCommitted(MCGCSave serverSave, MCGCException ex) {
                    // On conflict, overwrite the server's save with the local description and data
                    if(ex instanceof MCGCSaveConflictException) {
                        // serverSave() is the server's current copy; only its description and data
                        // are replaced, so its other server-side state is kept for the second
                        // commit.
                        MCGCSave latestSave = ((MCGCSaveConflictException)ex).serverSave();
                        latestSave.setDescription(save.description());
                        latestSave.setData(save.data());
                        // This second commit's result, even another conflict, is what native code
                        // receives; there is no further retry.
                        latestSave.commit(new MCGCSave.CommitCallback() {
                            public void onCommitted(MCGCSave forceServerSave, MCGCException forceEx) {
                                MCGameCenterCpp.onSaveForceCommittedNative(forceServerSave, forceEx, callbackId);
                            }
                        });
                    } else {
                        // Success and any error other than a conflict are forwarded unchanged.
                        MCGameCenterCpp.onSaveForceCommittedNative(serverSave, ex, callbackId);
                    }

                }
            });
        }

    }

    public static void saveUpdate(String name, final int callbackId) {
        Log.i(LOG_TAG, String.format("saveUpdate('%s')", name));
        // Only the name is set; update fills the rest from the server and hands back serverSave.
        MCGCSave save = new MCGCSave(name);
        save.update(new MCGCSave.UpdateCallback() {
            public void onUpdated(MCGCSave serverSave, MCGCException ex) {
                MCGameCenterCpp.onSaveUpdatedNative(serverSave, ex, callbackId);
            }
        });
    }

    private static void invokeUiThreadIfNeeded(Runnable runnable) {
        if(Looper.getMainLooper().getThread() == Thread.currentThread()) {
            runnable.run();
        } else {
            Handler mainHandler = new Handler(Looper.getMainLooper());
            mainHandler.post(runnable);
        }

    }

    /**
     * The MCGCSave-to-SaveCpp conversion runs inside the Runnable, on threadHelper's thread, just
     * before the native call; a null save reaches native code as null.
     */
    private static void onSaveCommittedNative(final MCGCSave save, final MCGCException ex, final int callbackId) {
        threadHelper.runOnNecessaryThread(new Runnable() {
            public void run() {
                MCGameCenterCpp.onSaveCommitted(SaveCpp.fromMCGCSave(save), ex, callbackId);
            }
        });
    }

    private static void onSaveForceCommittedNative(final MCGCSave save, final MCGCException ex, final int callbackId) {
        threadHelper.runOnNecessaryThread(new Runnable() {
            public void run() {
                MCGameCenterCpp.onSaveForceCommitted(SaveCpp.fromMCGCSave(save), ex, callbackId);
            }
        });
    }

    private static void onSaveUpdatedNative(final MCGCSave save, final MCGCException ex, final int callbackId) {
        threadHelper.runOnNecessaryThread(new Runnable() {
            public void run() {
                MCGameCenterCpp.onSaveUpdated(SaveCpp.fromMCGCSave(save), ex, callbackId);
            }
        });
    }

    public static class SaveCpp {
        public String name;
        public String description;
        public String data;

        public SaveCpp() {
        }

        /**
         * data must be non-null before this is called. If UTF-8 encoding throws, the method
         * returns null, and callers then skip the SDK call.
         */
        private MCGCSave toMCGCSave() {
            MCGCSave save = new MCGCSave(this.name);
            save.setDescription(this.description);

            try {
                save.setData(this.data.getBytes("UTF-8"));
            } catch (UnsupportedEncodingException e) {
                save = null;
            }

            return save;
        }

        private static SaveCpp fromMCGCSave(MCGCSave save) {
            SaveCpp cppSave;
            // A missing save, as on an error result, maps to null rather than an empty SaveCpp.
            if(save == null) {
                cppSave = null;
            } else {
                cppSave = new SaveCpp();
                cppSave.name = save.name();
                cppSave.description = save.description();
                // The bytes are decoded with the platform default charset, which on Android is
                // UTF-8 and so matches toMCGCSave.
                cppSave.data = new String(save.data());
            }

            return cppSave;
        }
    }

    private static class GlobalProgressCallback implements MCGCAchievementGlobalProgress.LoadCallback {
        private GlobalProgressCallback() {
        }

        /**
         * The list and exception are forwarded to native code as they are, on threadHelper's
         * thread; no callback id is involved, so only one global-progress request can be told
         * apart at a time.
         */
        public void onLoaded(final List<MCGCAchievementGlobalProgress> list, final MCGCException ex) {
            MCGameCenterCpp.threadHelper.runOnNecessaryThread(new Runnable() {
                public void run() {
                    MCGameCenterCpp.onAchievementGlobalProgress(list, ex);
                }
            });
        }
    }

    private static class SessionAuthorizeCallback implements MCGCSession.AuthorizeCallback {
        /**
         * Kept from the request so the authorization result can be matched on the native side.
         */
        private final int mCallbackId;

        public SessionAuthorizeCallback(int callbackId) {
            this.mCallbackId = callbackId;
        }

        /**
         * The session argument is not forwarded; native code gets only the exception, null on
         * success, and the id.
         */
        public void onAuthorize(MCGCSession mcgcSession, final MCGCException ex) {
            MCGameCenterCpp.threadHelper.runOnNecessaryThread(new Runnable() {
                public void run() {
                    MCGameCenterCpp.onSessionAuthorized(ex, mCallbackId);
                }
            });
        }
    }
}
