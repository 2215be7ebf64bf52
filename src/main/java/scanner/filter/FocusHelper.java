package scanner.filter;

import java.awt.Component;

import scanner.AdvancedFilter;
import scanner.ScanContext;
import scanner.filter.ui.FilterLayout;

/**
 * A filter panel of a given kind of view (IFilterUI.FilterView): the kind decides how filters are
 * applied and how their views are built (see SearchFilterView).
 */
public abstract class FocusHelper extends ScanFilterPanel
{
	public FocusHelper(Object view, ScanContext context)
	{
		super(context);
		this.view = view;
	}


	/** True for the panel of a search (see SearchFilterView), false for a scanner's filter panel. */
	public boolean isSearch()
	{
		return false;
	}


	/** Called when the scanner starts or ends a query. */
	protected abstract void onBusyChanged(boolean busy);


	/** Makes the filter the panel's filter; the flags tell how (the subclass decides). */
	protected abstract void applyFilter(FilterList list, AdvancedFilter filter, boolean flag, boolean flag1,
		boolean hasNewFilter);


	/** Builds the view of a filter the layout describes. */
	protected abstract HoverHandler createFilterView(FilterLayout view, AdvancedFilter filter, FilterCallback callback, String s);


	/** The search label panel: only a search panel has one, so the base panel never adds it. */
	public boolean isPanelAdded()
	{
		return false;
	}


	public boolean addSearchPanel(Component comp)
	{
		return false;
	}


	public void removeSearchPanel()
	{
	}


	/**
	 * Registers a value control under its qualifier; only a search panel keeps the controls of one
	 * sync group in step, so the base panel tracks none.
	 */
	public void addEntry(String qualifier, AccessTag tag, FilterControl control)
	{
	}



	private final Object view;

	/** A filter may be applied while the scanner runs no query. */
	static boolean canApply(FocusHelper helper)
	{
		return !helper.getContext().isBusy();
	}


	/** The panel shows the filter's state: whether its filters are joined with OR. */
	static void setFilterState(FocusHelper helper, boolean orMode)
	{
		ScanFilterPanel.setOrMode(helper, orMode);
	}


	/** The user the panel's filters are offered to. */
	static obtator.jclient.login.UserInfo getAccountOf(FocusHelper helper)
	{
		return jclient.AppContext.getInstance().getUserInfo();
	}
}
