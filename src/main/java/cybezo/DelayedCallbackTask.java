/*
 * Runnable that, when run, makes the controller execute the stored delayed query through
 * HmdsController.runDelayedQuery, so the call can be posted elsewhere.
 */
package cybezo;

import solleza.delayed.DelayedQuery;

class DelayedCallbackTask implements Runnable {
    final DelayedQuery query;
    final HmdsController controller;

    DelayedCallbackTask(HmdsController controller, DelayedQuery query) {
        super();
        this.controller = controller;
        this.query = query;
    }

    public void run() {
        HmdsController.runDelayedQuery(controller, query);
    }
}
