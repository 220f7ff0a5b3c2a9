package com.my.mcgc;

/**
 * Stand-in for the game-center service's save-conflict error (the game maker's service): the
 * server holds a newer version of the save than the one committed, and hands that version back.
 */
public class MCGCSaveConflictException extends MCGCException {
    private final MCGCSave mServerSave;

    MCGCSaveConflictException(MCGCSave serverSave) {
        super("server has a newer save named " + serverSave.name());
        mServerSave = serverSave;
    }

    /**
     * The server's latest copy; committing it (changed or not) is not a conflict.
     */
    public MCGCSave serverSave() {
        return mServerSave;
    }
}
