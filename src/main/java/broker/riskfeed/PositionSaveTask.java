/*
 * Runs resolveStatic for one position while holding the scheduler's monitor, logging and
 * swallowing any throwable.
 */
package broker.riskfeed;

import jutils.StringUtils;

class PositionSaveTask implements Runnable {

    final RiskPositionManager owner;
    final RiskPosition2 position;

    PositionSaveTask(RiskPositionManager owner, RiskPosition2 position) {
        this.owner = owner;
        this.position = position;
    }

    public void run() {
        try {
            // Locking on the scheduler object serializes this call with any other code that
            // synchronizes on the same scheduler.
            synchronized (owner.getScheduler()) {
                owner.resolveStatic(position);
            }
        } catch (Throwable e) {
            StringUtils.logException(e);
        }
    }
}
