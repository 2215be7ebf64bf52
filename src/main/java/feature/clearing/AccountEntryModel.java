package feature.clearing;

import java.util.List;
import java.util.Vector;

import javax.swing.DefaultListSelectionModel;
import javax.swing.ListSelectionModel;
import javax.swing.table.AbstractTableModel;

import jutils.StringUtils;

/**
 * The entries of the account combo's list, one row each, with the row selection the arrow keys
 * move. While adjusting, a selection change is only browsing and commits nothing.
 */
public class AccountEntryModel extends AbstractTableModel {
	private final Vector entries = new Vector();
	private final DefaultListSelectionModel selection = new DefaultListSelectionModel();
	private boolean adjusting;

	public AccountEntryModel() {
		selection.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
	}

	public void setEntries(List list) {
		entries.clear();
		if (list != null)
			entries.addAll(list);
		selection.clearSelection();
		fireTableDataChanged();
	}

	public AccountEntry getEntry(int row) {
		return row < 0 || row >= entries.size() ? null : (AccountEntry) entries.get(row);
	}

	/** The entry whose label or account is the text, ignoring case. */
	public AccountEntry find(String text) {
		for (int i = 0; i < entries.size(); i++) {
			AccountEntry entry = getEntry(i);
			if (StringUtils.equalsIgnoreCase(entry.getLabel(), text) || StringUtils.equalsIgnoreCase(entry.getAccount(), text))
				return entry;
		}
		return null;
	}

	public ListSelectionModel getSelectionModel() {
		return selection;
	}

	public AccountEntry getSelected() {
		return getEntry(selection.getLeadSelectionIndex());
	}

	/** Selects the entry after the selected one; null at the end of the list. */
	public AccountEntry selectNext() {
		return select(selection.isSelectionEmpty() ? 0 : selection.getLeadSelectionIndex() + 1);
	}

	/** Selects the entry before the selected one; null at the top of the list. */
	public AccountEntry selectPrevious() {
		return select(selection.isSelectionEmpty() ? -1 : selection.getLeadSelectionIndex() - 1);
	}

	private AccountEntry select(int row) {
		AccountEntry entry = getEntry(row);
		if (entry != null)
			selection.setSelectionInterval(row, row);
		return entry;
	}

	public void setAdjusting(boolean adjusting) {
		this.adjusting = adjusting;
	}

	public boolean isAdjusting() {
		return adjusting;
	}

	public int getRowCount() {
		return entries.size();
	}

	public int getColumnCount() {
		return 1;
	}

	public Object getValueAt(int row, int column) {
		return getEntry(row).getLabel();
	}
}
