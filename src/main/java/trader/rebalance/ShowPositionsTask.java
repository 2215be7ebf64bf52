/*
 * Runnable queued by showWithPositions that applies the given positions to the current session's
 * portfolio service.
 */
package trader.rebalance;

import jclient.Contract2;

import jutils.StringUtils;

class ShowPositionsTask implements Runnable {
    final Contract2[] positions;
    final RebalanceWindowFactory controller;

    ShowPositionsTask(RebalanceWindowFactory controller, Contract2[] positions) {
        this.controller = controller;
        this.positions = positions;
    }

    public void run() {
        int guard = RebalanceSession.guard;
        RebalanceWindowFactory factory = this.controller;

        if (guard == 0) {
            if (RebalanceWindowFactory.getSession(factory) != null) {
                RebalanceWindowFactory.getSession(this.controller).getPortfolioService().applyPositions(this.positions);
                if (guard == 0) {
                    return;
                }
            }

            factory = this.controller;
        }

        // A missing session at run time is reported as an error only for cleared users, because
        // show turns away non-cleared users without creating a session.
        if (factory.getAppContext().isCleared()) {
            StringUtils.showError("incorrect state: facade should be available by now");
        }

    }
}
