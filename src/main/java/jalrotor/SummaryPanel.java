package jalrotor;

import java.awt.FlowLayout;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import jfa.FAController;

import jutils.DisplayMode;

import trader.common.tag.TagConstants;

/**
 * The account selector that trading windows show above their tables: the session's accounts in a
 * combo, set to the account the account data names; choosing one makes it the session's account.
 * It follows changes of the session's account.
 */
public class SummaryPanel extends JPanel {
    private final DisplayMode mode;
    private final AccountData data;
    private final JComboBox combo = new JComboBox();
    private final AccountSelectListener selectListener = new AccountSelectListener(this);
    private final AccountEventHandler accountHandler = new AccountEventHandler(this);

    /**
     * @param labelled whether the account label stands before the combo
     */
    public SummaryPanel(DisplayMode mode, AccountData data, boolean labelled) {
        super(new FlowLayout(FlowLayout.LEFT, 4, 0));
        this.mode = mode;
        this.data = data;
        if (labelled) {
            add(new JLabel(TagConstants.ACCOUNT.getText()));
        }
        FAController.populateAccounts(combo, data.getSpec().getAcctOrGroup());
        combo.addActionListener(selectListener);
        add(combo);
        jclient.AppContext.getInstance().getAccountManager().addListener(accountHandler);
    }

    /** The account chosen in the combo, null when none is. */
    public String getSelectedAccount() {
        return (String) combo.getSelectedItem();
    }

    void onAccountSelected() {
        String account = getSelectedAccount();
        if (account != null && !data.isSpecialAccount(account)) {
            jclient.AppContext.getInstance().setCurrentAccount(account);
        }
    }

    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        combo.setEnabled(enabled);
    }

    /** Stops following the combo, when the window that shows the panel closes. */
    public void dispose() {
        jclient.AppContext.getInstance().getAccountManager().removeListener(accountHandler);
        combo.removeActionListener(selectListener);
        removeAll();
    }

    private final MessageHandler messageHandler = new MessageHandler(this);

    /** Takes account messages delivered off the event thread (broker.riskfeed's forwarder) to this panel. */
    public MessageHandler getMessageHandler() {
        return messageHandler;
    }

    /** An account message brings the panel's account combo in line, on the event thread. */
    public static class MessageHandler {
        private final SummaryPanel panel;

        MessageHandler(SummaryPanel panel) {
            this.panel = panel;
        }

        public void handle(AccountData message) {
            javax.swing.SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    refresh(panel);
                }
            });
        }
    }

    /** Fills the combo again from the session's accounts, set to the account the data names. */
    static void refresh(SummaryPanel panel) {
        panel.combo.removeActionListener(panel.selectListener);
        FAController.populateAccounts(panel.combo, panel.data.getSpec().getAcctOrGroup());
        panel.combo.addActionListener(panel.selectListener);
    }

    /** The selector set to the account the spec names (a window's default account), over the session's account data. */
    public SummaryPanel(DisplayMode mode, jalrotor.def.AccountSpec spec, boolean labelled) {
        this(mode, jclient.AppContext.getInstance().getAccountData(), labelled);
        combo.removeActionListener(selectListener);
        FAController.populateAccounts(combo, spec.getAcctOrGroup());
        combo.addActionListener(selectListener);
    }

    /** The selector over the accounts the account manager holds. */
    public SummaryPanel(DisplayMode mode, trader.portfolio.AccountManager manager, boolean labelled) {
        this(mode, manager.getAccounts(), labelled);
    }

    private MouseTarget header;

    /** The header entry the selector's renderer drew last is the panel's header. */
    static MouseTarget updateHeader(SummaryPanel panel, MouseTarget header) {
        panel.header = header;
        return header;
    }

    static jclient.AppContext context() {
        return jclient.AppContext.getInstance();
    }

    /** The entry after the child in the selector's list when it is a child too (of the same parent); null for the last child. */
    static MouseTarget nextSibling(SummaryPanel panel, MouseTarget child) {
        javax.swing.ComboBoxModel model = panel.combo.getModel();
        for (int i = 0; i < model.getSize(); i++) {
            if (model.getElementAt(i) != child)
                continue;
            Object next = i + 1 < model.getSize() ? model.getElementAt(i + 1) : null;
            return next instanceof MouseTarget && ((MouseTarget) next).isChild() ? (MouseTarget) next : null;
        }
        return null;
    }
}
