package jclient.record;

import jclient.SubscriptionListener;

import rallero.DataListener;

/**
 * Listener combining subscription and data notifications.
 */
public interface QuoteListener 
    
    extends SubscriptionListener, DataListener, jclient.QuoteListener {

}
