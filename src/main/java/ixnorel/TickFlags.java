package ixnorel;

/**
 * One bit per tick type, so a snapshot can record which tick types it has sent.
 */
public class TickFlags {
    /** The price and size ticks a snapshot sends before it is complete. */
    public static final int[] SNAPSHOT_TICKS = { 0, 1, 2, 3, 4, 5, 8, 9 };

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
