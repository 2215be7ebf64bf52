/*
 * Delayed policy that keeps the default behaviour but reports delayed data as not supported.
 */
package jclient.record;

import solleza.IHmdsDataClient.DelayedState;

class NotSupportedPolicy extends DefaultDelayedPolicy {

    @Override
    public DelayedState getDelayedState() {
        return DelayedState.NOT_SUPPORTED;
    }

}
