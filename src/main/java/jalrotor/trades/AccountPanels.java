package jalrotor.trades;

import javax.swing.JPanel;

import jclient.AppContext;

import jutils.UiDefaults;

/**
 * The account panels of the trades summaries: the account selector over the session's accounts,
 * whose account is the one the summary's trades are shown for.
 */
public class AccountPanels
{
    public static JPanel create() {
        return new jalrotor.SummaryPanel(UiDefaults.DEFAULT, AppContext.getInstance().getAccountManager(), true);
    }

    /** The panel stops following the session's accounts. */
    public static void release(JPanel panel) {
        if (panel instanceof jalrotor.SummaryPanel)
            ((jalrotor.SummaryPanel) panel).dispose();
    }
}
