package feature.clearing;

import javax.swing.JTable;

/**
 * The account names the account combo's popup lists; focus moving here from the combo's editor
 * does not commit the typed text.
 */
public class AccountName extends JTable {

	public AccountName(AccountEntryModel model) {
		super(model, null, model.getSelectionModel());
		setTableHeader(null);
		setFocusable(true);
	}

	/** Selects the cell and scrolls it into view. */
	public void selectCell(int row, int column) {
		if (row < 0 || row >= getRowCount())
			return;
		changeSelection(row, column, false, false);
	}
}
