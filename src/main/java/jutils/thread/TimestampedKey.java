/*
 * Entry contract for TimedMapCache: a timestamp for age ordering and eviction, and a comparable
 * key.
 */
package jutils.thread;

public interface TimestampedKey {

    long getTimestamp();

    Comparable getKey();
}
