package trader.order.proc;

import jclient.AccountInfo;

/** Processes the closing orders of positions for the page they were closed from. */
public class ClosePositionProcessor {
    private final AccountInfo page;

    public ClosePositionProcessor(AccountInfo page) {
        this.page = page;
    }

    /** The page the positions were closed from. */
    public AccountInfo getPage() {
        return page;
    }
}
