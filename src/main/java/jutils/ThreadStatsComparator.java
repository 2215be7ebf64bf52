package jutils;

import java.util.Comparator;

/** Orders thread records by the CPU time they used, the busiest first. */
public class ThreadStatsComparator implements Comparator {
    public int compare(Object a, Object b) {
        long ta = ((ThreadStats) a).getCpuTime();
        long tb = ((ThreadStats) b).getCpuTime();
        return ta > tb ? -1 : ta < tb ? 1 : 0;
    }
}
