package jclient;

public class StatsGroup {

    public int index;

}
