package generictick;

import jclient.AccountInfo;

/** Whether a page's pending state lets its actions run: DEFAULT asks for a page to act on. */
public class PendingStateMgr {
    public static final PendingStateMgr DEFAULT = new PendingStateMgr();

    public boolean isValid(AccountInfo page, AbstractGenericTickTag.OverrideValidityCheck check) {
        return page != null;
    }
}
