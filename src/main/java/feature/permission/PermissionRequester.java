/*
 * Starts a permission request for a contract; the result goes to the callback, and the default
 * requester removes the observer from the contract's feed.
 */
package feature.permission;

import jclient.Contract2;
import jclient.QuoteListener;

interface PermissionRequester {
    public void requestPermission(Contract2 contract, PermissionManager manager, PermissionListener callback, QuoteListener successObserver);
}
