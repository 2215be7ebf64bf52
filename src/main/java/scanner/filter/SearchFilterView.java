/*
 * Search variant of FocusHelper. It adds a label panel the first time a SearchBox is added and
 * removes it once no SearchBox is left. It also keeps a map of FilterEntry objects keyed by
 * qualifier for controls that share a sync group: a selection in one is copied to the others, and
 * when several share a group, only preferred ones stay visible. Busy changes and the protected
 * applyFilter are overridden to do nothing.
 */
package scanner.filter;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import jutils.StringUtils;

import scanner.AdvancedFilter;
import scanner.ScanContext;
import scanner.filter.ui.FilterLayout;
import scanner.filter.ui.IFilterUI;
import scanner.filter.ui.SearchBox;
import scanner.filter.ui.SearchFilterHandler;
import trader.common.tag.TagConstants;
import obtator.trader.common.ClosablePanel;

public class SearchFilterView extends FocusHelper
{	
	public SearchFilterView(ScanContext context)
	{
		super(IFilterUI.FilterView.SEARCH, context);
	}


	@Override
	public boolean isSearch()
	{
		return true;
	}


	/**
	 * The search view shows no busy state, and filters here are applied through the callback, not
	 * this hook.
	 */
	@Override
	protected void onBusyChanged(boolean busy)
	{
	}


	@Override
	protected void applyFilter(FilterList list, AdvancedFilter xfilter, boolean flag, boolean flag1,
		boolean hasNewFilter)
	{
	}


	@Override
	protected HoverHandler createFilterView(FilterLayout view, AdvancedFilter filter, FilterCallback callback, String s)
	{
		SearchFilterHandler entry = new SearchFilterHandler(this, view);

		view.build(entry, filter, callback);

		return entry;
	}


	@Override
	public boolean isPanelAdded()
	{
		return panelAdded;
	}


	@Override
	public boolean addSearchPanel(Component comp)
	{
		// Returns true only when this call added the panel: any component other than a SearchBox,
		// or a second SearchBox, leaves everything as it is and returns false.
		boolean ret = false;

		if (comp instanceof SearchBox) {
			if (!panelAdded) {
				JPanel panel = new JPanel();

				panel.setOpaque(false);

				panel.setLayout(new BoxLayout(panel, BoxLayout.LINE_AXIS));
				panel.add(TagConstants.SEARCH_PREFIX.createLabel());
				panel.add(Box.createHorizontalStrut(3));
				panel.add(TagConstants.SEARCH_SUFFIX.createLabel());
				panel.setBorder(BorderFactory.createEmptyBorder(0, 3, 0, 0));

				// Placed on the next free grid row from column 1, spanning two columns, anchored
				// west at its natural size.
				add(panel, new GridBagConstraints(1, getNextRow(), 2, 1, 1D,
					0D, GridBagConstraints.WEST, GridBagConstraints.NONE, rowInsets, 0, 0));

				this.panel = panel;

				panelAdded = true;
				ret = true;

				relayout();
			}
		}

		return ret;
	}


	@Override
	public void removeSearchPanel()
	{
		if (panelAdded && panel != null) {
			boolean isSearchBox = false;

			// The loop stops at the first SearchBox among the direct children; the label panel is
			// removed only if none is found.
			for (int i = 0; i < getComponentCount(); i++) {
				if ((isSearchBox = getComponent(i) instanceof SearchBox)) {
					break;
				}
			}

			if (!isSearchBox) {
				remove(panel);

				panelAdded = false;
				panel = null;
			}
		}
	}


	@Override
	void removeEntryFor(AbstractFilter filter)
	{
		// The parent's removal runs first; then the sync entry stored under the filter's
		// qualifier, if any, is taken out of the map and closed.
		super.removeEntryFor(filter);

		ClosablePanel closable = (ClosablePanel) entries.remove(filter.getQualifier());

		if (closable != null) {
			closable.close();
		}
	}


	@Override
	protected void clearEntries()
	{
		super.clearEntries();

		// Every entry is closed while iterating; the map is cleared only after the loop so the
		// iteration is never disturbed.
		for (Iterator thisIterator = entries.keySet().iterator(); thisIterator.hasNext(); ) {
			FilterEntry entry = (FilterEntry) entries.get(thisIterator.next());

			entry.close();
		}

		entries.clear();
	}


	private void syncSelections(String key, String syncGroup, FilterControl comboBox)
	{
		// Copies the source control's selection to every other entry in the same sync group. The
		// source is skipped by comparing each entry's label with the key, and entries that already
		// hold the value are left alone.
		Object selectedItem = comboBox.getSelectedItem();
        
		for (Iterator thisIterator = entries.values().iterator(); thisIterator.hasNext(); ) {
			FilterEntry entry = (FilterEntry) thisIterator.next();

			// copy the selection to the other entries of the same sync group
			if (!StringUtils.equals(entry.getLabel(), key)
					&& StringUtils.equals(syncGroup, entry.getSyncGroup())
					&& !StringUtils.equals(selectedItem, entry.getField().getSelectedItem())) {
				entry.getField().setSelectedItem(selectedItem);
			}
		}
	}


	@Override
	public void addEntry(String qualifier, AccessTag tag, FilterControl control)
	{
		// Only controls with a non-empty sync group are tracked, so every key counted below is a
		// real group.
		if (!StringUtils.isNotEmpty(tag.getSyncGroup()) || control == null) {
			return;
		}

		// Re-adding a qualifier closes the old entry before the new one replaces it.
		if (entries.containsKey(qualifier)) {
			((FilterEntry) entries.remove(qualifier)).close();
		}

		SearchActionListener listener = new SearchActionListener(this, qualifier, tag, control);

		control.addActionListener(listener);

		entries.put(qualifier, new FilterEntry(qualifier, control, tag, listener, null));

		FilterEntry entry = null;
		HashMap map = new HashMap();

		Integer count = null;

		// Counts entries per sync group, new entry included: groups X, X, Y give {X=2, Y=1}.
		for (Iterator thisIterator = entries.values().iterator(); thisIterator.hasNext();) {
			entry = (FilterEntry) thisIterator.next();

			count = (Integer) map.get(entry.getSyncGroup());

			Integer counted = count == null ? 0 : count;

			count = counted + 1;

			map.put(entry.getSyncGroup(), count);         
		}


		// within a shared sync group only the preferred entries stay visible
		for (Iterator thisIterator = entries.values().iterator(); thisIterator.hasNext();) {
			entry = (FilterEntry) thisIterator.next();        
	        
			count = (Integer) map.get(entry.getSyncGroup());

			// Never null here, because every entry's group was just counted. With X=2, the
			// non-preferred X entries are hidden, and Y's single entry keeps its visibility.
			if (count > 1) {
				if (!entry.isPreferred()) {
					entry.getField().setVisible(false);
				}        	
			}
		}

		// Deferred to a later turn of the Swing event thread, after the current event finishes.
		SwingUtilities.invokeLater(new RefreshTask(this, tag, qualifier, control));      
	}


	static void delegateSync(SearchFilterView view, String key, 
		String qualifier, FilterControl comboBox)
	{
		// The third argument is passed on as the sync group.
		view.syncSelections(key, qualifier, comboBox);
	}


	static Map getEntries(SearchFilterView view)
	{
		// Returns the live map; changes made through it affect this view.
		return view.entries;
	}


	/**
	 * FilterEntry objects keyed by qualifier, holding only controls that have a sync group.
	 */
	private final Map entries = new HashMap();
	private boolean panelAdded = false;
	private JPanel panel;


	/** What the user's login grants: the access settings the values of the panel's combos are checked against. */
	obtator.jclient.login.UserInfo getAccessSettings()
	{
		// Read from the application context on each call, not kept in a field.
		return jclient.AppContext.getInstance().getUserInfo();
	}


	/** The session's scanner, whose mode the values are offered for. */
	scanner.Scanner getScanner()
	{
		return jclient.AppContext.getInstance().getScanner();
	}


	/**
	 * The combo shows the value of the name, and the panel's criteria take it under the key.
	 */
	static void applyValue(SearchFilterView view, String key, String valueName, FilterComboBox target)
	{
		// Every item whose string form equals valueName is selected in turn, so with duplicates
		// the last match stays selected; with no match the selection is unchanged.
		for (int i = 0; i < target.getItemCount(); i++) {
			if (StringUtils.equals(String.valueOf(target.getItemAt(i)), valueName)) {
				target.setSelectedItem(target.getItemAt(i));
			}
		}
		// The criteria take the value even when no item matched, but only if a filter list exists.
		if (view.getFilterList() != null) {
			view.getFilterList().getCriteria().setValue(key, valueName);
		}
	}
}
