package trader.portfolio;

/** Told by the session's refresh manager that what it shows of the accounts is to be shown again. */
public interface RefreshListener {
    void scheduleRefresh();
}
