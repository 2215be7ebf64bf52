package jalrotor.def;

import feature.configure.AccountFilter;

import java.util.ArrayList;
import java.util.List;

import javax.swing.ButtonGroup;
import javax.swing.JLabel;

import jfa.groups.Group;

import trader.common.tag.TagConstants;
import trader.order.entry.OrderEntryField;

import veldaren.AccountComboBox;

/**
 * The default account pane of the default-account panel: one combo of the session's accounts,
 * which can also offer the advisor's account groups after them.
 */
public class ResizablePopup extends AbstractAccountRow
{
	private final AccountComboBox accountCombo = new AccountComboBox ();
	private MultiAccountDefault account;
	private boolean includeGroups;

	public ResizablePopup (ButtonGroup accountSource, PaneGroup owner)
	{
		super (TagConstants.DEFAULT_ACCOUNT, accountSource, owner);
	}

	/** @param include <code>true</code> lists the groups too, from the next load on */
	public void setIncludeGroups (boolean include)
	{
		includeGroups = include;
	}

	@Override
	public void buildComponents ()
	{
		addComponent (TagConstants.ACCOUNT_LABEL.createLabel ());
		addComponent (accountCombo);
		addComponent (new JLabel ());
	}

	@Override
	public void resetSelection ()
	{
		accountCombo.addActionListener (new AccountPickListener (this));
	}

	@Override
	public void cancelEdit ()
	{
		accountCombo.setSelectedItem (OrderEntryField.EMPTY_ITEM);
	}

	@Override
	public void applyDefault ()
	{
	}

	/**
	 * @param a the default account
	 * @param enable <code>false</code> disables the account combo
	 */
	public void setAccount (MultiAccountDefault a, boolean enable)
	{
		account = a;
		loadAccounts ();
		if (account.isAccountSet ())
		{
			accountCombo.setSelectedItem (new AccountFilter (account.getAcctOrGroup ()));
		}
		// the page hides this pane's radio, so the pane is always the chosen one: its combo
		// follows the page's Use_last choice, with or without a saved account
		setSelected2 (true);
		accountCombo.setEnabled (enable);
	}

	private void loadAccounts ()
	{
		List names = new ArrayList (client ().getAccountRegistry ().names ());
		if (includeGroups)
		{
			List groups = client ().getFaManager ().getGroups ();
			for (int i = 0; i < groups.size (); i++)
			{
				names.add (((Group) groups.get (i)).getName ());
			}
		}
		accountCombo.setItems (AccountFilter.fromNames (names));
	}

	@Override
	public boolean save ()
	{
		// Only an account picked in the combo changes the default; the empty item leaves it.
		if (accountCombo.getSelectedItem () instanceof AccountFilter)
		{
			account.resetToDefault ();
			account.setAccountSpec (new AccountSpec (AccountFilter.nameOf (accountCombo.getSelectedItem ())));
		}
		return true;
	}

	/** An account was picked: this pane becomes the chosen one and the others drop their edits. */
	void onAccountPicked ()
	{
		setSelected2 (true);
		notifyOwner ();
	}

	static class AccountPickListener implements java.awt.event.ActionListener
	{
		private final ResizablePopup owner;

		AccountPickListener (ResizablePopup owner)
		{
			this.owner = owner;
		}

		public void actionPerformed (java.awt.event.ActionEvent e)
		{
			if (owner.accountCombo.getSelectedItem () instanceof AccountFilter)
				owner.onAccountPicked ();
		}
	}
}
