package scanner.filter;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import ji18n.Language;

import jutils.StringUtils;

import scanner.AdvancedFilter;
import scanner.ScanContext;
import scanner.filter.ui.FilterRow;
import scanner.filter.ui.FilterRowPair;
import trader.common.InputException;
import trader.common.TraderException;
import trader.common.document.NumericTextField;

/**
 * The filter panel of a scanner: its filter views stand one under the other, each on the rows it
 * takes; the rows of the filters (AbstractFilter to FilterRow) give the panel's filter. The
 * search panels (SearchFilterView) are FocusHelper's.
 */
public class ScanFilterPanel extends JPanel
	implements FilterSource
{
	public ScanFilterPanel(ScanContext context)
	{
		super(new GridBagLayout());
		this.context = context;
	}


	/**
	 * The panel shows the list's filters and keeps their values in its criteria instead of the
	 * scanner's filters and filter.
	 */
	public void setFilterList(FilterList list)
	{
		filterList = list;
		if (list != null) {
			list.setFilterPanel(this);
		}
	}


	/** The filters offered and those the panel shows (only the shown ones make rows). */
	public void setFilterLists(FilterList offered, FilterList shown)
	{
		setFilterList(shown);
	}


	/** The list the panel shows; null when it shows the scanner's filters. */
	public FilterList getFilterList()
	{
		return filterList;
	}


	/** The model of the panel's filters: its list, whose criteria hold their values. */
	public FilterList getFilterModel()
	{
		return filterList;
	}


	static void setOrMode(ScanFilterPanel panel, boolean orMode)
	{
		panel.orMode = orMode;
	}


	/** The scanner the panel filters. */
	public ScanContext getContext()
	{
		return context;
	}


	/** True when the panel's filters are joined with OR rather than AND. */
	public boolean isOrMode()
	{
		return orMode;
	}


	/** Hands out the next free grid row of the panel. */
	public int getNextRow()
	{
		return nextRow++;
	}


	/** The row of each filter shown, in the order added. */
	public Map getRows()
	{
		return rows;
	}


	protected void relayout()
	{
		revalidate();
		repaint();
	}


	/** Lays the panel out again, and the container it stands in, after views were added or removed. */
	public void updateLayout()
	{
		relayout();
		if (getParent() != null) {
			getParent().validate();
		}
	}


	/**
	 * Writes every row's value into a new filter and makes it the scanner's active filter; the
	 * scanner then runs again with it.
	 */
	public void apply()
		throws TraderException
	{
		applyFilter(buildFilter());
	}


	/** A new filter holding every row's value. */
	private AdvancedFilter buildFilter()
		throws TraderException
	{
		AdvancedFilter filter = new AdvancedFilter();

		for (Iterator it = rows.values().iterator(); it.hasNext();) {
			((FilterRow) it.next()).applyTo(filter);
		}

		return filter;
	}


	/** Every row writes its value into a scratch filter, so the first bad input throws. */
	public void validateFields()
		throws TraderException
	{
		buildFilter();
	}


	/** Takes every filter's view and row off the panel. */
	public void release()
	{
		clearEntries();
	}


	/**
	 * Lays the panel's rows out again (ScannerFilterPanelBase, when it shows): a row for each filter
	 * the scanner offers, its name and a number field for each of its number fields, showing the
	 * scanner's filter values (or its list's filters and criteria). An edit makes the rows' values
	 * the scanner's filter (the list's criteria) at once.
	 */
	public void rebuild()
	{
		clearEntries();
		FilterList filters = filterList != null ? filterList : context.getFilters();
		AdvancedFilter current = filterList != null ? filterList.getCriteria() : context.getAdvancedFilter();
		for (Iterator it = filters == null ? Collections.EMPTY_LIST.iterator() : filters.iterator(); it.hasNext();) {
			addRow((AbstractFilter) it.next(), current);
		}
		updateLayout();
	}


	private void addRow(AbstractFilter filter, AdvancedFilter current)
	{
		int row = getNextRow();
		List entries = new ArrayList();
		addComponent(new JLabel(filter.getDisplayName(false)), 0, row);
		for (Iterator it = filter.getFields().iterator(); it.hasNext();) {
			AbstractField field = (AbstractField) it.next();
			if (!(field instanceof AbstractNumberField)) {
				continue;
			}
			NumericTextField text = NumericTextField.create(7, field instanceof IntField);
			text.setText(current == null ? null : current.getValue(field.getCode()));
			text.setToolTipText(field.getDisplayName());
			text.getDocument().addDocumentListener(new EditListener(this));
			addComponent(new JLabel(field.getDisplayName()), 1 + 2 * entries.size(), row);
			addComponent(text, 2 + 2 * entries.size(), row);
			entries.add(new NumberFieldEntry((AbstractNumberField) field, this, field, text));
		}
		if (entries.size() == 1) {
			rows.put(filter, entries.get(0));
		} else if (entries.size() > 1) {
			rows.put(filter, new FilterRowPair((FilterRow) entries.get(0), (FilterRow) entries.get(1)));
		}
	}


	private void addComponent(Component component, int column, int row)
	{
		add(component, new GridBagConstraints(column, row, 1, 1, 0, 0, GridBagConstraints.WEST,
			GridBagConstraints.NONE, rowInsets, 0, 0));
		rowComponents.add(component);
	}


	/** An edited value: the rows' values become the scanner's filter (not while a value is no number). */
	static class EditListener implements DocumentListener
	{
		private final ScanFilterPanel panel;

		EditListener(ScanFilterPanel panel)
		{
			this.panel = panel;
		}

		public void insertUpdate(DocumentEvent e)
		{
			changed();
		}

		public void removeUpdate(DocumentEvent e)
		{
			changed();
		}

		public void changedUpdate(DocumentEvent e)
		{
			changed();
		}

		private void changed()
		{
			try {
				AdvancedFilter filter = panel.buildFilter();
				if (panel.filterList != null) {
					panel.filterList.reset();
					panel.filterList.load(filter);
					panel.filterList.setModified(true);
				} else {
					panel.context.setAdvancedFilter(filter);
				}
			} catch (TraderException exception) {
				// kept until the value reads as a number
			}
		}
	}


	/** Takes every filter's view and row off the panel. */
	public void clearRows()
	{
		clearEntries();
	}


	/** The number of filters the panel shows. */
	public int getRowCount()
	{
		return rows.size();
	}


	public AdvancedFilter createFilter()
		throws InputException
	{
		try {
			return buildFilter();
		} catch (TraderException exception) {
			throw new InputException(exception.getMessage(), exception.getSource());
		}
	}


	/** Makes the filter the scanner's active filter and runs the scanner again with it. */
	public void applyFilter(AdvancedFilter filter)
	{
		context.setAdvancedFilter(filter);
		context.reload();
	}


	public void handleInvalidInput()
	{
		StringUtils.showError(Language.getText("Invalid_input"));
	}


	/** Runs the scanner again with the values the rows hold. */
	public void refresh()
	{
		try {
			apply();
		} catch (TraderException exception) {
			StringUtils.showError(exception.getMessage());
		}
	}


	/** Empties every row; the scanner keeps its filter until the panel is applied. */
	static void clear(ScanFilterPanel helper)
	{
		for (Iterator it = helper.rows.values().iterator(); it.hasNext();) {
			((FilterRow) it.next()).clear();
		}

		helper.updateLayout();
	}


	/** Empties every row and runs the scanner with no filter. */
	static void reset(ScanFilterPanel helper)
	{
		clear(helper);
		helper.refresh();
	}


	void addView(HoverHandler view)
	{
		views.add(view);
	}


	/** Takes the filter's view off the panel. */
	void removeEntryFor(AbstractFilter filter)
	{
		for (Iterator it = views.iterator(); it.hasNext();) {
			HoverHandler view = (HoverHandler) it.next();

			if (HoverHandler.getFilterOf(view) == filter) {
				view.removeComponents();
				it.remove();
			}
		}

		updateLayout();
	}


	/** Takes every filter's view and row off the panel. */
	protected void clearEntries()
	{
		for (Iterator it = views.iterator(); it.hasNext();) {
			((HoverHandler) it.next()).removeComponents();
		}
		for (Iterator it = rowComponents.iterator(); it.hasNext();) {
			remove((Component) it.next());
		}
		rowComponents.clear();

		views.clear();
		rows.clear();
		nextRow = 0;
		updateLayout();
	}


	static Map getFilterRows(ScanFilterPanel helper)
	{
		return helper.rows;
	}


	protected Insets rowInsets = new Insets(2, 2, 2, 2);

	private final ScanContext context;
	private final Map rows = new LinkedHashMap();
	private final List views = new ArrayList();
	private final List rowComponents = new ArrayList();
	private int nextRow;
	private boolean orMode;
	private FilterList filterList;
}
