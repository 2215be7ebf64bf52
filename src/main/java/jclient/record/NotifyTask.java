/*
 * Runnable that stores a QuotePanel update and, when run, passes it to its SubscriptionManager's
 * processQuote.
 */
package jclient.record;

import jfix.QuotePanel;

class NotifyTask implements Runnable {
    
    final QuotePanel update;
    
    final SubscriptionManager owner;
    
    NotifyTask(SubscriptionManager owner_, QuotePanel update_) {
        owner = owner_;
        update = update_;
    }
    
    @Override
    public void run() {
        owner.processQuote(update);
    }
    
}
