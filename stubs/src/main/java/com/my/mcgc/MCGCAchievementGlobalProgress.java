package com.my.mcgc;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the achievement list of the game maker's game-center service: the signed-in
 * player's reported achievements with their best progress, read from the in-memory server kept
 * by MCGCAchievementProgress. Answers come synchronously.
 */
public class MCGCAchievementGlobalProgress {

    public interface LoadCallback {
        void onLoaded(List<MCGCAchievementGlobalProgress> list, MCGCException ex);
    }

    private final String mAchievementId;
    private final int mProgress;

    MCGCAchievementGlobalProgress(String achievementId, int progress) {
        mAchievementId = achievementId;
        mProgress = progress;
    }

    public String achievementId() {
        return mAchievementId;
    }

    public int progress() {
        return mProgress;
    }

    public static void load(LoadCallback callback) {
        MCGCSession session = MCGCSession.currentSession();
        if (!session.isValid()) {
            callback.onLoaded(null, new MCGCException("no valid session"));
            return;
        }
        List<MCGCAchievementGlobalProgress> list = new ArrayList<MCGCAchievementGlobalProgress>();
        for (Map.Entry<String, Integer> e : MCGCAchievementProgress.bestOf(session.currentPlayer()).entrySet()) {
            list.add(new MCGCAchievementGlobalProgress(e.getKey(), e.getValue()));
        }
        callback.onLoaded(list, null);
    }
}
