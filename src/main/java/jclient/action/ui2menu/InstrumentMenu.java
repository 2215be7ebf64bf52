/*
 * Builds a menu of three deactivate items whose actions come from the OrderActions held by the
 * registered TradingActions. It keeps the items' enabled state in step with the trader window's
 * selected row and account. attachListener must run before updateEnabled, because updateEnabled
 * uses helper and the item fields that attachListener sets.
 */
package jclient.action.ui2menu;

import feature.selector.CompositeTask;

import javax.swing.JMenuItem;

import jclient.AccountInfo;
import jclient.ClientMenuOwner;
import jclient.Order;
import jclient.OrderActions;
import jclient.RowContext;
import jclient.TradingPermission;
import jclient.action.ChildAwareMenu;

import pelbetec.selection.Context;

import trader.common.tag.TagConstants;

public class InstrumentMenu extends ChildAwareMenu {

	private OrderActions helper;

	private JMenuItem firstItem;

	private JMenuItem secondItem;

	private JMenuItem thirdItem;

	public JMenuItem getThirdItem() {
		return thirdItem;
	}

	public JMenuItem getSecondItem() {
		return secondItem;
	}

	public JMenuItem getFirstItem() {
		return firstItem;
	}

	public InstrumentMenu(final ClientMenuOwner owner) {
		super(owner, TagConstants.INSTRUMENT_MENU);
	}

	@Override
	public void attachListener() {
		super.attachListener();
		// The looked-up entry is cast and used directly, so TradingActions must already be
		// registered in the client's action registry when this runs.
		helper = ((TradingActions)getClient().getActionRegistry().lookup(TradingActions.class)).getOrderActions();

		secondItem = helper.getDeactivatePageAction().createMenuItem(TagConstants.DEACTIVATE_PAGE);
		firstItem = helper.getDeactivateAction().createMenuItem(TagConstants.DEACTIVATE);
		// Display order follows these add calls (first, second, third), even though the second
		// item was created before the first.
		add(firstItem);
		add(secondItem);
		thirdItem = helper.getDeactivateAllAction().createMenuItem(TagConstants.DEACTIVATE_ALL);
		add(thirdItem);
		finishMenu();

	}

	@Override
	public void updateEnabled() {
		// A value of -1 means no row is selected, so row and contract stay null.
		int r = getTabs().getSelectedRowIndex();
		RowContext row = null;
		AccountInfo account = getTabs().getAccountInfo();
		Order contract = null;

		if (r != -1)
			row = account == null ? null : account.getRow(r);
		contract = row == null ? null : row.getContract();

		final boolean rfqExist = account == null ? false : account.getRfqState().exists();

		// The helper's action states are set from the contract and account first; the two items
		// below then get their own enabled flags.
		helper.setActionStates(contract, account);
		helper.applyHotkeySelection(row, Context.getByPage(account), getClient().getHotkeyConfig().getCurrentLayout());

		thirdItem.setEnabled(getTradingApp().hasPermission(TradingPermission.DEACTIVATE));
		// Page deactivation needs an account, no existing RFQ and the account's DEACTIVATE
		// permission; for example, an account with an RFQ present disables it even when it has the
		// permission.
		secondItem.setEnabled(account == null ? false : rfqExist ? false : account.hasPermission(TradingPermission.DEACTIVATE));
		super.updateEnabled();
	}

	@Override
	public void onSelectorEvent(final CompositeTask tc) {
		getSelector().refreshMenu(this);
	}
}
