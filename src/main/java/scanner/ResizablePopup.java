/*
 * Forwards every ScanContext method, unchanged, to the context given at construction and adds no
 * state or behaviour of its own. Reads, writes and refreshes therefore all land on that one
 * context, so the filter views share its model, filters, busy flag and selection with the search
 * panel. The wrapped context must not be null: with null, every call throws NullPointerException.
 */
package scanner;

import java.awt.Window;
import java.util.List;

import scanner.filter.FilterList;

/**
 * The scanner context of a search panel's filter views (ScannerSearchPanel): the search panel's own
 * context, which it hands everything on to.
 */
public class ResizablePopup implements ScanContext
{
    /**
     * Final, so a popup stays bound to one context for its whole life.
     */
    private final ScanContext context;

    public ResizablePopup(ScanContext context)
    {
        this.context = context;
    }

    public ScanModel getModel()
    {
        return context.getModel();
    }

    public PanelModel getPanelModel()
    {
        return context.getPanelModel();
    }

    public ScanTable getScanModel()
    {
        return context.getScanModel();
    }

    public ScanParameterResponse getParameters()
    {
        return context.getParameters();
    }

    public void refresh()
    {
        context.refresh();
    }

    public void setModel(ScanModel model)
    {
        // The popup keeps no copy of the model; its getModel afterwards returns whatever the
        // wrapped context then returns.
        context.setModel(model);
    }

    public void reload()
    {
        context.reload();
    }

    public Window getWindow()
    {
        return context.getWindow();
    }

    public void setBusy(boolean isBusy)
    {
        context.setBusy(isBusy);
    }

    public ScanModel getModelCopy()
    {
        // Any copying happens in the wrapped context; this method only passes its result through.
        return context.getModelCopy();
    }

    public boolean isBusy()
    {
        return context.isBusy();
    }

    public void clearSelection()
    {
        context.clearSelection();
    }

    public ConstructorMarker getPanel()
    {
        return context.getPanel();
    }

    public ConstructorMarker getFilterPanel()
    {
        return context.getFilterPanel();
    }

    public ScanPanelHost getListPanel()
    {
        return context.getListPanel();
    }

    public AdvancedFilter getAdvancedFilter()
    {
        return context.getAdvancedFilter();
    }

    public void setAdvancedFilter(AdvancedFilter filter)
    {
        context.setAdvancedFilter(filter);
    }

    public void setFiltering(boolean isFiltering)
    {
        context.setFiltering(isFiltering);
    }

    public FilterList getFilters()
    {
        return context.getFilters();
    }

    public List getItems()
    {
        return context.getItems();
    }

    public void reloadData()
    {
        context.reloadData();
    }

    public ScanSorter getSorter()
    {
        return context.getSorter();
    }
}
