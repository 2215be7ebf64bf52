/*
 * Once the welcome view is ready and, with branchFlag 0, the app has started, opens the main
 * frame's account table.
 */
package jclient;

import javax.swing.SwingUtilities;

public class WelcomeHandler implements feature.welcome.WelcomeView {

    private static final int FIRST_CODE = 21;
    private static final int SECOND_CODE = 20;

    @Override
    public void onReady() {
        final AppContext application = AppContext.getInstance();
        if (AppContext.branchFlag == 0 && !application.isStarted())
            return;
        openTable(AppContext.getInstance().getMainFrame());
    }

    /**
     * With branchFlag 0 and no account, the frame is sized to its preferred size and shown if
     * hidden. Otherwise focus is moved to the account's table later on the event thread.
     */
    public static void openTable(final ClientMenuOwner ownerFrame) {
        AccountInfo account = ownerFrame.getAccountInfo();
        if (AppContext.branchFlag == 0 && account == null) {
            ownerFrame.setSize(ownerFrame.getPreferredSize());
            if (AppContext.branchFlag == 0 && ownerFrame.isVisible())
                return;
            ownerFrame.setVisible(true);
            if (AppContext.branchFlag == 0)
                return;
        }
        final CustomTable instrumentTable = account.getTable();
        SwingUtilities.invokeLater(new TableFocusTask(
                instrumentTable, ownerFrame));
    }

}
