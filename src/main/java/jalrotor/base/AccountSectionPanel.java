package jalrotor.base;

import java.awt.Component;

import javax.swing.BoxLayout;
import javax.swing.JPanel;

import belvalio.IContentProvider;

import trader.action.TriggerAction;
import trader.common.HelpLink;

/**
 * A panel of the account window made of titled sections stacked from the top, built around the
 * section's account table.
 */
public class AccountSectionPanel extends JPanel {
    protected final AccountTable2 table;

    public AccountSectionPanel(IContentProvider p, AccountTable2 table) {
        this.table = table;
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
    }

    /** The account table the panel is built around. */
    public AccountTable2 getTable() {
        return table;
    }

    /** Loads the table's rows and sizes its columns. */
    protected void initTable(AccountTable2 accountTable) {
        accountTable.reloadData();
    }

    /** Adds the section that shows the table, below the sections already there. */
    protected void addSection(AccountTable2 accountTable, AccountSection section) {
        add(section);
    }

    /** A button that opens the help topic. */
    protected Component createHelpLink(String topic) {
        return new TriggerAction(new HelpLink(topic) {
        }).createButton();
    }
}
