/*
 * Runs one price check request for an account, selected by key. 'q' triggers a price scan on the
 * position tracker when the nav position needs a price check; 'w' builds the report only when it
 * does not. Any other key does nothing.
 */
package broker.riskfeed;

import jutils.StringUtils;

class PriceScanTask implements Runnable {

    final PriceCheckReporter owner;
    final String account;
    final char key;

    PriceScanTask(PriceCheckReporter owner, String account, char key) {
        this.owner = owner;
        this.account = account;
        this.key = key;
    }

    public void run() {

        RiskNavPosition navPf = (RiskNavPosition) PriceCheckReporter.ownerOf(owner).getNavMap().get(account);
        // An account with no entry in the nav map is ignored.
        if (navPf == null) return;

        if (key == 'q') {
            if (navPf.needsPriceCheck()) {
                RiskPositionImpl rpi = (RiskPositionImpl) navPf.getDelegate();
                final RiskPositionTracker posTracker = rpi.getTracker();
                // Without a tracker, no scan is triggered and nothing is logged.
                if (posTracker != null) {
                    StringUtils.log("> Check OSA pricescan " + this.account);
                    posTracker.triggerPriceScan();
                }
            }
        }
        if (key == 'w') {
            if (!navPf.needsPriceCheck()) {
                PriceCheckReporter.buildPriceCheckFor(owner, navPf);
            }
        }
    }

}
