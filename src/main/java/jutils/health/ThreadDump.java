/*
 * Two static dumps write to the given Logger. One walks Thread.getAllStackTraces and logs each
 * thread's name, state and frames; the other asks the ThreadMXBean for the cumulative CPU time of
 * each live thread.
 */
package jutils.health;

import java.lang.management.ManagementFactory;
import java.lang.management.ThreadInfo;
import java.lang.management.ThreadMXBean;
import java.util.Iterator;
import java.util.Map;

import obtator.jutils.Logger;

/**
 * Writes the threads of the program to a log: their stacks, or the processor time each used.
 */
public class ThreadDump {
    public static void dumpStackTraces(Logger log) {
        // A snapshot taken at this call; threads started afterwards are left out, and the map's
        // iteration order is unspecified.
        Map traces = Thread.getAllStackTraces();
        for (Iterator it = traces.entrySet().iterator(); it.hasNext();) {
            Map.Entry e = (Map.Entry) it.next();
            Thread t = (Thread) e.getKey();
            log.log("Thread " + t.getName() + " (" + t.getState() + ")");
            StackTraceElement[] stack = (StackTraceElement[]) e.getValue();
            for (int i = 0; i < stack.length; i++)
                log.log("    at " + stack[i]);
        }
    }

    public static void dumpCpuUsage(Logger log) {
        ThreadMXBean bean = ManagementFactory.getThreadMXBean();
        // Without CPU time support, one line saying so is logged and no thread is listed.
        if (!bean.isThreadCpuTimeSupported()) {
            log.log("Thread CPU time is not supported");
            return;
        }
        long[] ids = bean.getAllThreadIds();
        for (int i = 0; i < ids.length; i++) {
            // A thread can end between getAllThreadIds and these calls; then info is null or nanos
            // is -1, and the thread is skipped.
            ThreadInfo info = bean.getThreadInfo(ids[i]);
            // Nanoseconds become whole milliseconds by truncating division, so 2,999,999 ns is
            // logged as 2 ms.
            long nanos = bean.getThreadCpuTime(ids[i]);
            if (info != null && nanos >= 0)
                log.log(info.getThreadName() + ": " + (nanos / 1000000) + " ms CPU");
        }
    }
}
