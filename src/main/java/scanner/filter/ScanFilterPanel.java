package scanner.filter;

import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.JPanel;

import ji18n.Language;

import jutils.StringUtils;

import scanner.AdvancedFilter;
import scanner.ScanContext;
import scanner.filter.ui.FilterRow;
import trader.common.InputException;
import trader.common.TraderException;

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


	/** Lays the panel's filter views and rows out again (ScannerFilterPanelBase, when it shows). */
	public void rebuild()
	{
		updateLayout();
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
	private int nextRow;
	private boolean orMode;
}
