/*
 * When the RFQ timer fires, logs the expiry, clears the manager's quote and notifies it, all under
 * the log lock.
 */
package jclient;

class RfqTimerListener implements obtator.jutils.StatusCallback {
    public void onResult(final obtator.jutils.StatusEvent event) {
        synchronized (jutils.Log.lock()) {
            jutils.Log.log("*RFQ timer expired");
            owner.setQuote((RfqQuote) null);
            owner.onQuoteExpired();
        }
    }

    RfqTimerListener(RfqManager manager) {
        this.owner = manager;
    }

    final RfqManager owner;
}
