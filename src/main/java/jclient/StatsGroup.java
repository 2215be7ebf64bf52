package jclient;

import veldaren.StatsSource;

public class StatsGroup {

    public int index;

    /** The group's current stats, which ForwardingStats reads through on each call. */
    public StatsSource stats;

}
