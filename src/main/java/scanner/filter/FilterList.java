package scanner.filter;

import java.util.Iterator;

import jutils.KeyValue;

import scanner.AdvancedFilter;
import scanner.ScanContext;

/**
 * The filters the scan parameters offer for an instrument, in their order. Shown on a filter panel
 * (ScanFilterPanel.setFilterList), the list also keeps its criteria: the values of its filters, as
 * loaded and as the panel's rows set them.
 */
public class FilterList extends java.util.ArrayList<AbstractFilter>
{
	private transient ScanFilterPanel filterPanel;
	private transient AdvancedFilter criteria = new AdvancedFilter();
	private transient boolean modified;

	void setFilterPanel(ScanFilterPanel panel)
	{
		filterPanel = panel;
	}

	/** The panel that shows the list; null while none does. */
	public ScanFilterPanel getFilterPanel()
	{
		return filterPanel;
	}

	/** The scanner of the panel that shows the list. */
	public ScanContext getContext()
	{
		return filterPanel == null ? null : filterPanel.getContext();
	}

	/** The values of the list's filters. */
	public AdvancedFilter getFilter()
	{
		return criteria;
	}

	public AdvancedFilter getCriteria()
	{
		return criteria;
	}

	/** The criteria take the filter's values of the list's filters. */
	public void load(AdvancedFilter filter)
	{
		if (filter == null) {
			return;
		}
		for (Iterator it = filter.getData().iterator(); it.hasNext();) {
			KeyValue data = (KeyValue) it.next();
			for (AbstractFilter offered : this) {
				if (offered.matches(data.getKey())) {
					criteria.setValue(data.getKey(), data.getValue());
				}
			}
		}
	}

	/** The criteria take the scanner's filter values. */
	public void load(ScanContext context)
	{
		if (context != null) {
			load(context.getAdvancedFilter());
		}
	}

	/** The criteria are emptied. */
	public void reset()
	{
		criteria = new AdvancedFilter();
		modified = false;
	}

	/** The criteria become the scanner's filter, and the scanner runs again with it. */
	public void apply()
	{
		ScanContext context = getContext();
		if (context != null) {
			context.setAdvancedFilter(criteria.toFilter());
			context.reload();
		}
		modified = false;
	}

	/** Whether the rows changed the criteria since they were loaded or applied. */
	public boolean isModified()
	{
		return modified;
	}

	public void setModified(boolean modified)
	{
		this.modified = modified;
	}
}
