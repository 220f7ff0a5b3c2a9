package com.my.mcgc;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for a cloud save of the game maker's game-center service, kept in memory: the server
 * holds each player's latest version of each save name. A commit must start from that latest
 * version (or from nothing, when there is none yet), else it answers a conflict carrying the
 * server's copy. Answers come synchronously.
 */
public class MCGCSave {

    public interface CommitCallback {
        void onCommitted(MCGCSave serverSave, MCGCException ex);
    }

    public interface UpdateCallback {
        void onUpdated(MCGCSave serverSave, MCGCException ex);
    }

    /** The server's side: the latest save by "playerId/name". */
    private static final Map<String, MCGCSave> mServer = new HashMap<String, MCGCSave>();

    private final String mName;
    private String mDescription;
    private byte[] mData;
    /** The server version this copy was read from; 0 when not read from the server. */
    private int mVersion;

    public MCGCSave(String name) {
        mName = name;
    }

    public String name() {
        return mName;
    }

    public String description() {
        return mDescription;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public byte[] data() {
        return mData;
    }

    public void setData(byte[] data) {
        mData = data;
    }

    /**
     * Stores this save as the server's next version and answers the stored copy.
     */
    public void commit(CommitCallback callback) {
        String key = serverKey();
        if (key == null) {
            callback.onCommitted(null, new MCGCException("no valid session"));
            return;
        }
        MCGCSave latest = mServer.get(key);
        if (latest != null && latest.mVersion != mVersion) {
            callback.onCommitted(null, new MCGCSaveConflictException(latest.copy()));
            return;
        }
        mVersion = latest == null ? 1 : latest.mVersion + 1;
        mServer.put(key, copy());
        callback.onCommitted(copy(), null);
    }

    /**
     * Answers the server's latest copy of the save with this name.
     */
    public void update(UpdateCallback callback) {
        String key = serverKey();
        MCGCSave latest = key == null ? null : mServer.get(key);
        if (latest == null) {
            callback.onUpdated(null, new MCGCException(key == null ? "no valid session" : "no save named " + mName));
        } else {
            callback.onUpdated(latest.copy(), null);
        }
    }

    private String serverKey() {
        MCGCSession session = MCGCSession.currentSession();
        return session.isValid() ? session.currentPlayer().id() + "/" + mName : null;
    }

    private MCGCSave copy() {
        MCGCSave copy = new MCGCSave(mName);
        copy.mDescription = mDescription;
        copy.mData = mData == null ? null : mData.clone();
        copy.mVersion = mVersion;
        return copy;
    }
}
