package jclient;

public class StatsGroup {
}
