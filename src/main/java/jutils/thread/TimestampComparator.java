/*
 * Orders TimestampedKey values oldest first by timestamp and breaks ties by comparing their keys,
 * giving TimedMapCache its eviction order.
 */
package jutils.thread;

import java.util.Comparator;

class TimestampComparator implements Comparator {

    public int compareEntries(TimestampedKey first, TimestampedKey second) {
        long stamp1 = first.getTimestamp();
        long stamp2 = second.getTimestamp();

        // Timestamps are compared rather than subtracted, so a large long difference cannot
        // overflow an int result.
        int result = (stamp1 < stamp2) ? -1
                : (stamp1 == stamp2) ? 0 : 1;
        if (result < 0) {
            return -1;
        } else {
            long stamp1b = first.getTimestamp();
            long stamp2b = second.getTimestamp();
            result = (stamp1b < stamp2b) ? -1
                    : (stamp1b == stamp2b) ? 0 : 1;
        }

        if (result > 0) {
            return 1;
        } else {
            // Equal timestamps fall through to the keys, e.g. two entries stamped 5 with keys a
            // and b put a first. Keys must be mutually comparable and non-null.
            result = first.getKey().compareTo(second.getKey());
        }

        return result;
    }

    public int compare(Object first, Object second) {
        return compareEntries((TimestampedKey) first, (TimestampedKey) second);
    }
}
