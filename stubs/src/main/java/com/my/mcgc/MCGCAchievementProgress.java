package com.my.mcgc;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for an achievement's progress in the game maker's game-center service, kept in
 * memory: the server keeps each player's best reported progress per achievement.
 */
public class MCGCAchievementProgress {
    /** The server's side: by player id, the best progress by achievement id, in report order. */
    private static final Map<String, Map<String, Integer>> mBest =
            new HashMap<String, Map<String, Integer>>();

    private final String mAchievementId;

    private MCGCAchievementProgress(String achievementId) {
        mAchievementId = achievementId;
    }

    public static MCGCAchievementProgress createForAchievement(String achievementId) {
        return new MCGCAchievementProgress(achievementId);
    }

    /**
     * The signed-in player's entry for this achievement (progress 0 before any report), or null
     * without a valid session.
     */
    public MCGCAchievementGlobalProgress info() {
        MCGCSession session = MCGCSession.currentSession();
        if (!session.isValid()) {
            return null;
        }
        Integer best = bestOf(session.currentPlayer()).get(mAchievementId);
        return new MCGCAchievementGlobalProgress(mAchievementId, best == null ? 0 : best);
    }

    /**
     * Keeps progress for the signed-in player if it beats the best so far.
     */
    public void report(int progress) {
        Map<String, Integer> best = bestOf(MCGCSession.currentSession().currentPlayer());
        Integer old = best.get(mAchievementId);
        if (old == null || progress > old) {
            best.put(mAchievementId, progress);
        }
    }

    static Map<String, Integer> bestOf(MCGCPlayer player) {
        Map<String, Integer> best = mBest.get(player.id());
        if (best == null) {
            best = new LinkedHashMap<String, Integer>();
            mBest.put(player.id(), best);
        }
        return best;
    }
}
