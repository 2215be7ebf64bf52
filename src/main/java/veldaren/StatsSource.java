package veldaren;

/** The state of a group of requests: its index, whether it runs or waits, and how many it holds. */
public interface StatsSource {
    int getIndex();

    boolean isActive();

    boolean isWaiting();

    int getCount();
}
