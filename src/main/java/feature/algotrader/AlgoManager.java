package feature.algotrader;

import java.util.ArrayList;
import java.util.List;

import jclient.Order;

import jutils.StringUtils;

import talrenex.ExecReport;

/**
 * The orders whose algos run in this session: started (a new one, or a restored one that may
 * start), resumed (a restored one the server acknowledged) or stopped.
 */
public class AlgoManager {
    private final List running = new ArrayList();

    public synchronized void start(Order order, ExecReport report) {
        if (!running.contains(order))
            running.add(order);
        StringUtils.log("algo started for order " + order.id());
    }

    public synchronized void resume(Order order, ExecReport report) {
        if (!running.contains(order))
            running.add(order);
        StringUtils.log("algo resumed for order " + order.id());
    }

    public synchronized void stop(Order order) {
        running.remove(order);
        StringUtils.log("algo stopped for order " + order.id());
    }

    public synchronized boolean isRunning(Order order) {
        return running.contains(order);
    }
}
