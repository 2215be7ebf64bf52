/*
 * Runs first on the request's executor. It schedules a PermissionTimeoutExpiry that holds this
 * task, starts the state handler listening to the contract's feed, and detaches the caller's
 * observer. PermissionRetryTask later reads this task's fields through the expiry.
 */
package feature.permission;

import jclient.Contract2;
import jclient.QuoteListener;

import jutils.thread.NamedExecutor;

import obtator.jutils.thread.DelayedRunner;

class PermissionTimeoutTask implements Runnable {

    final PermissionManager manager;

    final Contract2 contract;

    final StateHolder state;

    final NamedExecutor timer;

    final PermissionListener callback;

    final QuoteListener listener2;

    final PermissionCallback listener;

    final DefaultPermissionRequester requester;

    PermissionTimeoutTask(DefaultPermissionRequester requester, StateHolder state, NamedExecutor timer, Contract2 contract, PermissionManager manager, PermissionCallback listener, PermissionListener callback, QuoteListener observer) {
        this.requester = requester;
        this.state = state;
        this.timer = timer;
        this.contract = contract;
        this.manager = manager;
        this.listener = listener;
        this.callback = callback;
        this.listener2 = observer;
    }

    public void run() {
        // The timeout is stored in the shared state before the handler is added, so it is already
        // set when the first event reaches that handler.
        this.state.setTimeout(DelayedRunner
                .schedule(3000, new PermissionTimeoutExpiry(this)));
        contract.getFeedEvent().addListener(listener, 4);
        // With no observer there is nothing to remove, so the task ends here while reversed is
        // false.
        if (!PermissionManager.reversed && this.listener2 == null) return;
        this.contract.getFeedEvent().removeListener(this.listener2);
    }
}
