package jclient;

/** A trader view on the session: its Refresh action (RefreshAction) refreshes the session's data. */
public class TraderView {
    private final AppContext context;

    public TraderView(AppContext context) {
        this.context = context;
    }

    /** The view's Refresh item. */
    public trader.action.SimpleAction createRefreshAction(String name) {
        return new RefreshAction(this, name);
    }

    static AppContext getContextOf(TraderView view) {
        return view.context;
    }
}
