package ixnorel;

/**
 * A market data subscription of an API client, ordered by its last update.
 */
public interface TickTarget {
    long getLastUpdateTime();

    int getTickerId();
}
