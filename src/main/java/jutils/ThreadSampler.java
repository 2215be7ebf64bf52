package jutils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;

/**
 * Samples per-thread CPU time between {@link #start()} and
 * {@link #sample()} and renders the records in {@link #toString()}.
 *
 * <p>Each thread is wrapped into a {@link ThreadStats} record, or into a
 * {@link DetailedThreadStats} record when the constructor flag is set.
 *
 * <p>The collected list is sorted in place each time {@link #sample()}
 * runs. {@link #start()} resets state and timestamps; {@link #toString()}
 * does not mutate the underlying list.
 */
public class ThreadSampler {

	/** Divisor that turns the records' CPU time into milliseconds. */
	private static final long NANOS_PER_MS = 1000000L;

	/**
	 * Not read by any of the methods shown.
	 */
	private static final int MAX_SAMPLES = 10;

	/** Sort order applied to the records after each {@link #sample()}. */
	private static final Comparator ORDER = new ThreadStatsComparator();

	/** Cumulative CPU time (milliseconds) accumulated since {@link #start()}. */
	private long totalCpu;

	/** {@code currentTimeMillis} snapshot taken at {@link #start()}. */
	private long startTime;

	/** {@code currentTimeMillis} snapshot taken at the most recent {@link #sample()}. */
	private long endTime;

	/** Per-thread records, sorted after each {@code sample()}. */
	private ArrayList threads;

	/** {@code true} to collect {@link DetailedThreadStats} records. */
	private final boolean trackVirtual;

	/**
	 * @return the cumulative CPU time in milliseconds recorded since
	 *         {@link #start()}.
	 */
	public long getTotalCpu() {
		return totalCpu;
	}

	/**
	 * Creates a new sampler.
	 *
	 * @param trackVirtual {@code true} to collect {@link DetailedThreadStats} records
	 */
	public ThreadSampler(boolean trackVirtual) {
		this.trackVirtual = trackVirtual;
	}

	/**
	 * (Re-)starts the sampling window. Replaces any previously collected
	 * per-thread records and timestamps the current instant as
	 * {@code startTime}.
	 */
	public void start() {
		threads = collectThreads();
		totalCpu = 0;
		startTime = System.currentTimeMillis();
	}

	/**
	 * Updates every record, accumulates its CPU time, and re-sorts the
	 * collected list. Must be preceded by {@link #start()}.
	 */
	public void sample() {
		endTime = System.currentTimeMillis();
		ThreadStats stats;
		// The increment clause runs after update(), so each total uses the refreshed CPU time.
		// Integer division drops sub-millisecond remainders per thread.
		for(Iterator it = threads.iterator(); it.hasNext(); totalCpu += stats.getCpuTime() / NANOS_PER_MS) {
			stats = (ThreadStats)it.next();
			stats.update();
		}

		// Reorders the records in place; a toString call that follows sees the sorted order.
		Collections.sort(threads, ORDER);
	}

	/**
	 * Concatenates the text of every record for the elapsed window.
	 * Returns an empty string when no threads were collected.
	 */
	public String toString() {
		StringBuilder sb = new StringBuilder();
		if( threads == null )
			return sb.toString();
		ThreadStats stats;
		// Every record is formatted with the same window length, endTime - startTime. If sample
		// has not run, endTime is 0 and the window is negative.
		for(Iterator it = threads.iterator(); it.hasNext(); sb.append(stats.format(endTime - startTime))) {
			stats = (ThreadStats)it.next();
		}

		return sb.toString();
	}

	/**
	 * Walks {@link ThreadGroup#getParent()} up to the root group, then
	 * takes every group below it and wraps each thread that belongs
	 * directly to that group into a {@link ThreadStats} or
	 * {@link DetailedThreadStats} record depending on {@link #trackVirtual}.
	 */
	private ArrayList collectThreads() {
		ThreadGroup rootGrp = Thread.currentThread().getThreadGroup();
		ThreadGroup superGrp;
		// Climbs to the top-level group so that threads in every group are reached.
		for(; (superGrp = rootGrp.getParent()) != null; rootGrp = superGrp);
		// Active counts are estimates; threads or groups created after the count may be left out
		// of the arrays.
		ThreadGroup threadGroups[] = new ThreadGroup[rootGrp.activeGroupCount()];
		rootGrp.enumerate(threadGroups);
		ArrayList records = new ArrayList();
		ThreadGroup groups[];
		int k = (groups = threadGroups).length;
		for(int j = 0; j < k; j++) {
			ThreadGroup tg = groups[j];
			Thread threads[] = new Thread[tg.activeCount()];
			tg.enumerate(threads);
			Thread groupThreads[];
			int m = (groupThreads = threads).length;
			for(int l = 0; l < m; l++) {
				Thread th = groupThreads[l];
				// enumerate on a group also fills in threads of its subgroups; this check keeps
				// each thread only under its own group. Because the root itself is not in the
				// enumerated groups, threads directly in the root are skipped.
				if( th != null && th.getThreadGroup() == tg )
					records.add(trackVirtual ? (ThreadStats)new DetailedThreadStats(tg, th, null) : new ThreadStats(tg, th, null));
			}

		}

		return records;
	}

}
