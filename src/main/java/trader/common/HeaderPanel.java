package trader.common;

import javax.swing.border.Border;

import jclient.Contract2;

import trader.action.ActionItem;
import trader.action.MenuAction;

/**
 * The quote header of a window: its contract view, with the title buttons on its border. While
 * suspended (its window hidden) it keeps a new contract back, and hands it on when resumed.
 */
public class HeaderPanel extends ContractView {
    private boolean suspended;
    private Contract2 pending;

    public HeaderPanel(TradingContext context, Contract2 contract, boolean enabled) {
        super(context, contract, enabled);
        setBorder(ActionBorders.createBorder(createTitleButtons(null), true, true));
    }

    /** The buttons of the header's title: the parent's button, when there is one. */
    protected ActionItem[] createTitleButtons(ActionItem parentTitleButton) {
        return new ActionItem[] { parentTitleButton };
    }

    /** The title shows the action after its own buttons, in place of an action added before. */
    public void addAction(MenuAction action) {
        Border old = getBorder();
        if (old instanceof ActionBorder) {
            ((ActionBorder) old).dispose();
        }
        ActionBorder border = ActionBorders.createBorder(createTitleButtons(null), true, true);
        border.addAction(action);
        setBorder(border);
    }

    public void setContract(Contract2 contract) {
        if (suspended) {
            pending = contract;
            return;
        }
        super.setContract(contract);
    }

    public void setSuspended(boolean suspended) {
        this.suspended = suspended;
        if (!suspended && pending != null) {
            Contract2 contract = pending;
            pending = null;
            setContract(contract);
        }
    }

    public void refresh() {
        revalidate();
        repaint();
    }
}
