package jclient;

/** The session's options as the tables read them. */
public class SessionOptions {
    private final AppContext context;
    private final FundamentalsSettings fundamentals = new FundamentalsSettings();

    public SessionOptions(AppContext context) {
        this.context = context;
    }

    /** Whether the option model (MA model) values rows. */
    public boolean isMAModelEnabled() {
        return context.isModelEnabled();
    }

    public FundamentalsSettings getFundamentalsSettings() {
        return fundamentals;
    }

    /**
     * Whether the session's trading options keep an advisor's allocations from closing positions
     * by themselves; no login message carries the option, so it is off.
     */
    public boolean preventsAutoClose() {
        return false;
    }

    /** Whether grouped orders may be cleared as a group; no login message carries the option, so they may not. */
    public boolean allowsGroupedClearing() {
        return false;
    }

    /** Whether fundamentals are shown: while the session has them. */
    public class FundamentalsSettings {
        public boolean isEnabled() {
            return context.isFundamentalsAvailable();
        }
    }
}
