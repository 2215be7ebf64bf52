/*
 * A radio-selectable default-account pane built around one account combo box. buildComponents lays
 * out a label, the combo and a blank filler as one three-column row. setAccount loads the account
 * names from the client's registry, preselects the stored account and selects the pane. save
 * writes the combo's choice back into the MultiAccountDefault that setAccount stored, so
 * setAccount has to run before save. resetSelection attaches a ModelSelectListener to the combo,
 * and onFilterSelected selects this pane and tells the owning PaneGroup.
 */
package jalrotor.def;

import feature.clearing.ClearingRules;
import feature.configure.AccountFilter;

import java.util.ArrayList;

import javax.swing.ButtonGroup;
import javax.swing.JComboBox;
import javax.swing.JLabel;

import veldaren.AccountComboBox;

import trader.common.tag.TagConstants;
import trader.order.entry.OrderEntryField;

/** Account pane offering a single account combo box */

public class DefaultAccountRow extends AbstractAccountRow {
	private final AccountComboBox accountCombo = new AccountComboBox();
	private MultiAccountDefault account;

	protected JComboBox getAccountCombo() { return accountCombo; }

	public DefaultAccountRow(ButtonGroup accountSource, PaneGroup owner) {
		super(TagConstants.DEFAULT_ACCOUNT, accountSource, owner);
	}

	@Override
	public void buildComponents() {
		addComponent(TagConstants.ACCOUNT_LABEL.createLabel());
		addComponent(accountCombo);
		// The empty label fills the third column, so the next component added by addComponent
		// starts a new row.
		addComponent(new JLabel());
	}

	@Override
	public void resetSelection() {
		accountCombo.addActionListener(new ModelSelectListener(this));
	}

	@Override
	public void cancelEdit() {
		accountCombo.setSelectedItem(OrderEntryField.EMPTY_ITEM);
	}

	/** @param a the default account
	   * @param enable <code>false</code> disables the account combo
	   */
	public void setAccount(MultiAccountDefault a, boolean enable) {
	    account = a;
	    loadAccounts();

	    // Outside test mode, a stored account is shown in the combo and the pane is selected, and
	    // then the flag is replaced by enable, so the combo is disabled exactly when enable is
	    // false. In test mode the combo is disabled only when no account is stored.
	    boolean setSet_ = account.isAccountSet();
	    if (!AccountSpec.testMode) {
	        if (setSet_) {
	            // The gateway marker is stripped from the stored name before it is wrapped as an
	            // AccountFilter to select it in the combo.
	            accountCombo.setSelectedItem(new AccountFilter(ClearingRules.stripGatewayMarker(account.getAcctOrGroup())));
	            setSelected2(true);
	        }
	        setSet_ = enable;
	    }
	    if (!setSet_)
	        accountCombo.setEnabled(false);
	}

	protected void loadAccounts() {
		AccountFilter[] accounts = AccountFilter.fromNames(client().getAccountRegistry().names());
		accountCombo.setItems(accounts);
	}

	@Override
	public boolean save() {
		String acctName = null;

		// Only an AccountFilter selection counts as a chosen account; a null selection or any
		// other item leaves the account unchanged.
		boolean selected = accountCombo.getSelectedItem() instanceof AccountFilter;
		if (!AccountSpec.testMode) {
		    if (selected) {
		        acctName = AccountFilter.nameOf(accountCombo.getSelectedItem());
		        account.resetToDefault();
		        account.setAccountSpec(new AccountSpec(acctName));
		    }
		    // Outside test mode save reports success even when nothing was chosen; in test mode it
		    // reports whether an account was chosen.
		    selected = true;
		}

		return selected;
	}

	@Override
	public void applyDefault() {
	}

	/**
	 * An account was picked in the combo: this pane becomes the chosen one and the others drop
	 * their edits.
	 */
	void onFilterSelected() {
		setSelected2(true);
		notifyOwner();
	}

}
