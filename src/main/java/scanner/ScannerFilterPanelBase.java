/*
 * A scan panel under the filters tag whose content is a ScanFilterPanel, created once in the
 * constructor. layoutFilters rebuilds that panel's rows or clears them, depending on
 * updateVisibility, and setActive validates its fields.
 */
package scanner;

import scanner.filter.ScanFilterPanel;

import trader.common.TraderException;
import trader.common.tag.Tag;

public abstract class ScannerFilterPanelBase extends ScanBasePanel
{
    private final ScanFilterPanel filterModel;

    /**
     * Runs inside the constructor, so an override must not rely on its own subclass fields, which
     * are still unset at that point.
     */
    protected ScanFilterPanel createFilterModel(ScanContext context)
    {
        return new ScanFilterPanel(context);
    }

    public ScannerFilterPanelBase(ScanContext context)
    {
        super(context, Tag.FILTERS);

        filterModel = createFilterModel(context);
        setContent(filterModel, true);
    }

    public void layoutFilters()
    {
        // When updateVisibility reports the panel hidden, its rows are cleared and nothing is
        // rebuilt.
        if (ScannerListItem.bypassChecks || !updateVisibility())
        {
            filterModel.clearRows();
            return;
        }

        filterModel.rebuild();

        // set an empty filter if there are no rows
        if (ScannerListItem.bypassChecks || filterModel.getRowCount() < 1)
        {
            getModel().setFilter(new AdvancedFilter());
        }

        repaint();
    }

    @Override
    public void setActive(boolean active) throws TraderException
    {
        // The active flag is not used: fields are validated either way, and a TraderException from
        // validation reaches the caller.
        filterModel.validateFields();
    }

    /** Lays the filter rows out again for the scan as it is now. */
    public void refresh()
    {
        layoutFilters();
    }
}
