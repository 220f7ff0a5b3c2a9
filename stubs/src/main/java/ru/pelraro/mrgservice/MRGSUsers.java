package ru.pelraro.mrgservice;

import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for the MRGS SDK's users (MRGSUsers): the registered users by slot, and the current
 * one, which must be registered and stops being current once no slot holds it.
 */
public class MRGSUsers {
    private static final MRGSUsers mInstance = new MRGSUsers();

    private final Map<Integer, String> mUsers = new TreeMap<Integer, String>();
    private String mCurrentUserId;

    public static MRGSUsers instance() {
        return mInstance;
    }

    public synchronized void registerNewUser(String userId, int slot) {
        mUsers.put(slot, userId);
        forgetCurrentUnlessHeld();
    }

    public synchronized void removeUser(int slot) {
        mUsers.remove(slot);
        forgetCurrentUnlessHeld();
    }

    private void forgetCurrentUnlessHeld() {
        if (!mUsers.containsValue(mCurrentUserId)) {
            mCurrentUserId = null;
        }
    }

    /**
     * One map per registered user, with "userId" and "slot", by slot.
     */
    public synchronized MRGSList getAllUsers() {
        MRGSList list = new MRGSList();
        for (Map.Entry<Integer, String> user : mUsers.entrySet()) {
            MRGSMap map = new MRGSMap();
            map.put("userId", user.getValue());
            map.put("slot", user.getKey());
            list.add(map);
        }
        return list;
    }

    public synchronized void authorizationUserWithId(String userId) {
        if (mUsers.containsValue(userId)) {
            mCurrentUserId = userId;
        }
    }

    public synchronized String getCurrentUserId() {
        return mCurrentUserId;
    }
}
