/*
 * Table model whose rows are the section entries of the owning sections panel. Unless the panel
 * shows all, an entry is kept only when the panel's selection filter accepts its key and its
 * section is enabled. Rows are rebuilt in the constructor and on each fireTableDataChanged. Each
 * rebuild tells the header panel whether any section was hidden. Every column of a row returns the
 * row's SectionEntry.
 */
package feature.company.fundamentals.ui;

import feature.company.fundamentals.SectionEntry;

import java.util.ArrayList;
import java.util.Iterator;

import jtable.basic.ColumnLayout;
import jtable.basic.ColumnTableModel;
import jtable.basic.TraderFundamentalsTableContext;

class FundamentalsTableModel extends ColumnTableModel implements TraderFundamentalsTableContext {

	/**
	 * Filtered copy of the panel's active sections; list index i is table row i.
	 */
	private final ArrayList rows;
	final FundamentalsSectionPanel owner;

	FundamentalsTableModel(final FundamentalsSectionPanel panel, final ColumnLayout columns) {
		super(columns);
		this.rows = new ArrayList();
		this.owner = panel;
		// Built at once, so getRowCount is right before the first change event.
		this.refreshRows();
	}

	/**
	 * column is ignored; a row outside the list makes ArrayList.get throw.
	 */
	public SectionEntry getRowData(final int row, final int column) {
		return (SectionEntry) this.rows.get(row);
	}

	@Override
	public void fireTableDataChanged() {
		// Rows are rebuilt before listeners are told, so a listener that reads rows during the
		// event sees the new list.
		this.refreshRows();
		super.fireTableDataChanged();
	}

	@Override
	public int getRowCount() {
		return this.rows.size();
	}

	private SectionEntry getRowItem(final int row) {
		return (SectionEntry) this.rows.get(row);
	}

	// shows every section when all are requested, else only available and enabled ones
	private void refreshRows() {
		final boolean bypass = FundamentalsSectionPanel.bypass;
		ArrayList target = FundamentalsSectionPanel.getActiveSections(this.owner);
		if (!bypass) {
			// With no active sections yet, the rows and the header's filtered flag are left as
			// they were.
			if (target == null) {
				return;
			}
			target = this.rows;
		}
		// On this path target is this model's own list, so only the old rows are cleared.
		target.clear();
		boolean hasHidden = false;
		final Iterator<SectionEntry> iterator = FundamentalsSectionPanel.getActiveSections(this.owner).iterator();
		entries: {
			while (iterator.hasNext()) {
				final SectionEntry entry = iterator.next();
				// hasHidden is set for any entry whose key the filter rejects or whose section is
				// disabled, even when show-all keeps it in the table.
				boolean visible = this.owner.getSelectionFilter().isEnabled(entry.getSection().getKey());
				if (!bypass) {
					if (visible) {
						visible = entry.getSection().isEnabled();
						if (!bypass) {
							if (!visible) {
								hasHidden = true;
							}
						}
					} else {
						hasHidden = true;
					}
				}
				filter: {
					if (bypass) {
						break filter;
					}
					// Unless all sections are shown, both checks must pass. For example, an
					// enabled section whose key the filter rejects is skipped and marks the header
					// as filtered.
					if (!FundamentalsSectionPanel.isShowAll(this.owner)) {
						visible = this.owner.getSelectionFilter().isEnabled(entry.getSection().getKey());
						if (!bypass) {
							if (!visible) {
								continue;
							}
							visible = entry.getSection().isEnabled();
						}
						if (bypass) {
							continue;
						}
						if (!visible) {
							continue;
						}
					}
					this.rows.add(entry);
				}
				if (!bypass) {
					continue;
				}
				break entries;
			}
		}
		FundamentalsSectionPanel.getHeaderPanelOf(this.owner).setFiltered(hasHidden);
	}

	@Override
	public Object getRowObject(final int row, final int column) {
		return this.getRowData(row, column);
	}

	/**
	 * Static access to the private row lookup for other classes in this package.
	 */
	static SectionEntry rowAt(final FundamentalsTableModel model, final int row) {
		return model.getRowItem(row);
	}

	/** The columns the model was built with. */
	public ColumnLayout getColumnLayout() {
		return (ColumnLayout) this.getColumnDefinition();
	}
}
