package jutils;

import java.util.Comparator;

public class ThreadStatsComparator implements Comparator {
}
