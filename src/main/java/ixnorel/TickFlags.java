package ixnorel;

/**
 * One bit per tick type, so a snapshot can record which tick types it has sent.
 */
public class TickFlags {
    /** The ticks a prices message carries (bid, ask, last, volume): a snapshot is complete once they are sent. */
    public static final int[] SNAPSHOT_TICKS = { 1, 2, 4, 8 };

    /** The flag of a tick type; 0 for a tick type outside the snapshot set of bits. */
    public static int flagFor(int tickType) {
        return tickType >= 0 && tickType < 31 ? 1 << tickType : 0;
    }

    /** True once every snapshot tick has been sent. */
    public static boolean isComplete(int flags, Object contract) {
        for (int i = 0; i < SNAPSHOT_TICKS.length; i++) {
            int flag = flagFor(SNAPSHOT_TICKS[i]);
            if ((flags & flag) == 0) {
                return false;
            }
        }
        return true;
    }
}
