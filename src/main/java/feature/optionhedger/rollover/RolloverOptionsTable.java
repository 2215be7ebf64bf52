/*
 * Table of roll groups. Every group given to setRows or appendRows is kept in rows, and
 * refilterRows copies those whose underlying name matches the case-insensitive symbol filter into
 * visibleRows. buildVisibleRows flattens the visible groups, plus the children of expanded ones,
 * into the RowList the model shows. setRows also drops the pending market-data subscriptions and
 * requests a two-leg combo quote for every group, answered through a ComboAddCallback.
 */
package feature.optionhedger.rollover;

import feature.optionhedger.SymbolFilter;
import feature.optionhedger.UnderlyingOrAccount;
import feature.optionhedger.UnderlyingOrAccount.ExpansionState;

import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

import jclient.AppContext;
import jclient.Contract2;
import jclient.QuoteListener;

import jalrorio.ComboQuoteRequest;

import jfix.ComboKey;

import jtable.basic.RowContext;
import jclient.RowList;

public class RolloverOptionsTable
  extends RowContext {

	/**
	 * All loaded groups in arrival order, whether or not they pass the filter; containsPosition,
	 * setExpanded and refreshRows work on this full list.
	 */
	private final List<RolloverGroup> rows;
	/**
	 * Subset of rows that matched the filter at the last refilterRows, in the same order.
	 */
	private final List<RolloverGroup> visibleRows;
	private final SymbolFilter textFilter;
	private final RolloverOptionsTab context;
	/**
	 * Contracts subscribed through addPending; each setRows unsubscribes and forgets them all.
	 */
	private final List<Contract2> pendingListeners;
	private RolloverPanel panel;
	private final QuoteListener listener;

	List getVisibleRows() {
		return Collections.unmodifiableList(visibleRows);
	}

	RolloverOptionsTab getContext() {
		return context;
	}

	RolloverOptionsTable(RolloverOptionsTableModel model, TableColumnModel columnModel, RolloverOptionsTab controller, RolloverPanel host) {
		super(model, columnModel);
		rows = new ArrayList<>();
		visibleRows = new ArrayList<>();
		textFilter = new SymbolFilter();
		pendingListeners = new ArrayList<>();
		listener = new NoOpResponseListener(this);
		context = controller;
		panel = host;
		textFilter.setIgnoreCase(true);
		setFont(getSettings().getTableFont());
	}

	public RolloverOptionsTableModel getTableModel() {
		return (RolloverOptionsTableModel) super.getModel();
	}

	/**
	 * SymbolFilter.setFilter reports whether the pattern changed, so a repeated refresh with the
	 * same text skips the rebuild.
	 */
	void setFilterText(String pattern) {
		boolean changed = textFilter.setFilter(pattern);
		if (changed) {
			refilterRows();
			getTableModel().setRows(buildVisibleRows());
		}
	}

	void configureTable() {
		setAutoResizeMode(AUTO_RESIZE_OFF);
		setRowSelectionAllowed(false);
		setColumnSelectionAllowed(false);
	}

	@Override
	protected void onMouseEvent(MouseEvent e) {
		// Any mouse event rebuilds the flattened rows, so a group whose expansion state was
		// toggled shows or hides its children.
		getTableModel().setRows(buildVisibleRows());
	}

	/**
	 * Example: visible group A expanded with legs A1 and A2, and collapsed group B, give A, A1,
	 * A2, B; groups hidden by the filter add neither themselves nor their legs.
	 */
	private RowList buildVisibleRows() {
		RowList rows = new RowList();

		for (final RolloverGroup aRow : visibleRows) {
			rows.add(aRow);
			if (aRow.getNode().getState() == UnderlyingOrAccount.ExpansionState.EXPANDED)
				for (final RolloverRow aLeg : (List<RolloverRow>) aRow.getChildren())
					rows.add(aLeg);
		}
		return rows;
	}

	/**
	 * The model gets the new rows first, then the old pending subscriptions are dropped and combo
	 * quotes are requested for every group, including filtered-out ones. An empty list, as sent by
	 * clearRows, leaves the model empty and requests nothing.
	 */
	void setRows(List newRows) {
		rows.clear();
		rows.addAll(newRows);
		refilterRows();
		getTableModel().setRows(buildVisibleRows());
		flushPending();
		refreshRows();
	}

	/**
	 * Adds to the loaded groups without flushing pending subscriptions or requesting quotes,
	 * unlike setRows.
	 */
	void appendRows(List newRows) {
		rows.addAll(newRows);
		refilterRows();
		getTableModel().setRows(buildVisibleRows());
	}

	private void refilterRows() {
		visibleRows.clear();

		for (final RolloverGroup aRow : rows) {
			final boolean visible = textFilter.matches(aRow.getUnderlyingName());
			if (visible)
				visibleRows.add(aRow);
		}
	}

	/**
	 * Searches all loaded groups, not only visible ones, and stops at the first match; false when
	 * nothing is loaded.
	 */
	public boolean containsPosition(Contract2 contract) {
		boolean found = false;
		for (final RolloverGroup aRow : rows) {
			found = aRow.matches(contract);
			if (found == true)
				break;
		}
		return found;
	}

	private void subscribe(Contract2 contract) {
		contract.getMarketData().addObserver(listener, 6);
	}

	private void unsubscribe(Contract2 contract) {
		contract.getMarketData().removeObserver(listener);
	}

	private void addPending(Contract2 contract) {
		subscribe(contract);
		pendingListeners.add(contract);
	}

	private void flushPending() {
		for (final Contract2 aContract : pendingListeners)
			unsubscribe(aContract);
		pendingListeners.clear();
	}

	/**
	 * Acts on the pending contracts only; the list is not cleared here, so flushPending can still
	 * unsubscribe them later.
	 */
	void setRowsExpanded(boolean expanded) {
		for (final Contract2 aContract : pendingListeners) {
			if (expanded == true)
				subscribe(aContract);
			else unsubscribe(aContract);
		}
	}

	/**
	 * Sets the selected flag on every loaded group and signals that all data changed, without
	 * rebuilding the flattened rows.
	 */
	public void setExpanded(boolean expanded) {
		for (final RolloverGroup aRow : rows)
			aRow.setSelected(expanded);
		getTableModel().fireTableDataChanged();
	}

	public void onOptionHeaderClicked() {
		panel.onOptionHeaderClicked();
	}

	void clearRows() {
		setRows(new ArrayList());
	}

	@Override
	public TableModel getModel() {
		return getTableModel();
	}

	private static final AppContext getSettings() {
		return AppContext.instance();
	}

	private void refreshRows() {
		for (final RolloverGroup aRow : rows)
			subscribeRow(aRow);
	}

	/**
	 * Example: group.getUnderlying() conid 100 and selected conid 200 give the key 100/-1,200/1,
	 * which ComboAddCallback also receives. Called for each group by setRows and again after a
	 * row's target is edited.
	 */
	void subscribeRow(RolloverGroup group) {
		// two-leg combo: current option with ratio -1, target option with ratio 1
		ComboKey req = new ComboKey(group.getUnderlying().getConid() + "/" + "-1" + "," + group.getSelectedItem().getConid() + "/" + "1");
		ComboAddCallback callback = new ComboAddCallback(this, req);
		new ComboQuoteRequest(callback, req, null, getSettings(), null).start();
	}

	static AppContext getSettingsShared() {
		return getSettings();
	}

	/**
	 * Package-level accessors that let other classes here subscribe contracts and read the pending
	 * list.
	 */
	static void addPendingTo(RolloverOptionsTable table, Contract2 contract) {
		table.addPending(contract);
	}

	static List getPending(RolloverOptionsTable table) {
		return table.pendingListeners;
	}

	/**
	 * Repaints the rows with the values they hold now.
	 */
	void refresh() {
		repaint();
	}
}
