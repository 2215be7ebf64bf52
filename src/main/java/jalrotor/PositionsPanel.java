package jalrotor;

import jalrotor.marketvalue.MarketValueTable;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.MouseEvent;

import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.event.ChangeListener;

import ji18n.Language;

/**
 * The currency positions of the account window: the view of the market value page, with a popup
 * on its table that closes the selected currency position or every non-base one. The popup's
 * actions follow the selection.
 */
public class PositionsPanel extends JPanel {
    private final MarketValueTable owner;
    private final ChangeListener changeListener = new SelectionChangeHandler(this);
    private final JPopupMenu popup = new JPopupMenu();
    private final CloseCurrencyPositionAction closeCurrencyAction;
    private final CloseNonBaseCurrenciesAction closeAllAction;
    private boolean changed;

    public PositionsPanel(MarketValueTable owner, Component view) {
        super(new BorderLayout());
        this.owner = owner;
        closeCurrencyAction = new CloseCurrencyPositionAction(this, Language.get("Close_Currency_Position"));
        closeAllAction = new CloseNonBaseCurrenciesAction(this, Language.get("Close_All_Non_Base_Currencies"));
        popup.add(closeCurrencyAction);
        popup.add(closeAllAction);
        add(view, BorderLayout.CENTER);
        owner.addMouseListener(new PanelMouseAdapter(this));
    }

    static MarketValueTable getOwner(PositionsPanel panel) {
        return panel.owner;
    }

    /** The listener the panel's change forwarders hand their events to. */
    static ChangeListener getChangeListener(PositionsPanel panel) {
        return panel.changeListener;
    }

    static void setChanged(PositionsPanel panel, boolean changed) {
        panel.changed = changed;
    }

    /** The selected currency row; null when none is selected. */
    static AccountSummary getSelection(PositionsPanel panel) {
        return panel.owner.getSelectedMarketRow();
    }

    /** The task that brings the popup's actions in line with the selection. */
    static Runnable updateTask(final PositionsPanel panel) {
        return new Runnable() {
            public void run() {
                panel.updateActions();
            }
        };
    }

    /** Shows the popup on the platform's popup trigger, with its actions up to date. */
    static void handleMouseEvent(PositionsPanel panel, MouseEvent e) {
        if (!e.isPopupTrigger()) {
            return;
        }
        panel.updateActions();
        panel.popup.show(e.getComponent(), e.getX(), e.getY());
    }

    private void updateActions() {
        changed = false;
        AccountSummary selection = owner.getSelectedMarketRow();
        closeCurrencyAction.setEnabled(selection != null && selection.isClosable());
        closeAllAction.setEnabled(owner.hasCurrenciesToClose());
    }
}
