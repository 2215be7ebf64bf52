/*
 * Decides on each updateVisibility call which of three displays the tab shows, testing the tab's
 * state in order. Primary mode shows the primary view, secondary mode shows the secondary view,
 * and advanced search options hide both views. In any other case both views are hidden and this
 * filter panel is shown. Only that last case returns true, which lets the base layoutFilters
 * rebuild the rows; in the other cases the rows are cleared.
 */
package scanner;

/**
 * <p>
 * A filter panel that shows itself only when none of the views of its {@link ScannerTab} is
 * active; otherwise it hides itself and shows the matching view.
 * </p>
 * 
 * @see ScannerTab
 */
class ScannerFilterToggle extends ScannerFilterPanelBase
{
    // fields
    final Instrument2 toggleViews;
    final ScannerTab owner;

    ScannerFilterToggle(Instrument2 toggleViews, ScanContext context, ScannerTab owner)
    {
        super(context);

        this.toggleViews = toggleViews;
        this.owner = owner;
    }

    @Override
    public boolean updateVisibility()
    {
        // The checks run in this order, so primary mode wins when several conditions hold at once.
        boolean visible = owner.getMode()
            .isPrimaryMode();

        // With bypassChecks set, the panel's own visibility follows primary mode and the two views
        // are left untouched.
        if (ScannerListItem.bypassChecks)
        {
            setVisible(visible);

            return visible;
        }

        if (visible)
        {
            toggleViews.getPrimaryView().setVisible(true);
            toggleViews.getSecondaryView().setVisible(false);
            setVisible(false);

            return false;
        }

        visible = owner.getMode()
            .isSecondaryMode();
        if (visible)
        {
            toggleViews.getPrimaryView().setVisible(false);
            toggleViews.getSecondaryView().setVisible(true);
            setVisible(false);

            return false;
        }

        // Advanced search hides both views as well as this panel.
        visible = owner.getSearchOptions()
            .isAdvanced();
        if (visible)
        {
            toggleViews.getPrimaryView().setVisible(false);
            toggleViews.getSecondaryView().setVisible(false);
            setVisible(false);

            return false;
        }

        toggleViews.getPrimaryView().setVisible(false);
        toggleViews.getSecondaryView().setVisible(false);
        visible = true;
        
        setVisible(visible);

        return visible;
    }
}
