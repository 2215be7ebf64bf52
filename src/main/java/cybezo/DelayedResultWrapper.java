/*
 * Decorates a DelayedQueryHandler: window lookups pass straight through, while each failure
 * callback first clears the controller's pending dialog and then forwards. The three-argument
 * failure also records the retry flag in the controller's query tracker. It then forwards the
 * query and error captured at construction rather than the ones passed in.
 */
package cybezo;

import solleza.delayed.DelayedQueryHandler;
import solleza.delayed.HistoricalQueryDialog;

import solleza.xml.Query;
import solleza.xml.QueryError;

import java.awt.Window;

class DelayedResultWrapper implements DelayedQueryHandler {
    final DelayedQueryHandler delegate;
    final Query query;
    final QueryError error;
    final HmdsController controller;

    DelayedResultWrapper(HmdsController controller, DelayedQueryHandler delegate, Query query, QueryError error) {
        super();
        this.controller = controller;
        this.delegate = delegate;
        this.query = query;
        this.error = error;
    }

    public Window getWindow() {
        return delegate.getWindow();
    }

    public void onQueryFailed(Query query, QueryError err) {
        HmdsController.setPendingDialog(controller, (HistoricalQueryDialog) null);
        delegate.onQueryFailed(query, err);
    }

    public void onQueryFailed(Query query, QueryError err, boolean retry) {
        HmdsController.setPendingDialog(controller, (HistoricalQueryDialog) null);
        // The tracker is updated before the delegate runs, keyed by the stored query.
        HmdsController.getQueryTracker(controller).update(this.query, retry);
        delegate.onQueryFailed(this.query, error, retry);
    }
}
