package trader.alert.detail;

import trader.alert.table.condition.ConditionHost;

/** Prefills the host's expression input from its conditions, once the host is built. */
public class LoadExpressionTask implements Runnable {
    final ConditionHost host;

    public LoadExpressionTask(ConditionHost host) {
        this.host = host;
    }

    public void run() {
        host.loadFromData();
    }
}
