package scanner;

import javax.swing.JPanel;

/**
 * Search panel that is visible only in the advanced search mode and hides the toggled panel then.
 */
class ScannerVisibilityPanel extends ScannerSearchPanel
{
    // fields
    final Instrument2 viewOwner;
    final ScannerTab filterOwner;
    final JPanel toggledPanel;

    ScannerVisibilityPanel(Instrument2 viewOwner, ScanContext context, ScannerTab owner, JPanel toggledPanel)
    {
        super(context);

        this.viewOwner = viewOwner;
        filterOwner = owner;
        this.toggledPanel = toggledPanel;
    }

    @Override
    public boolean updateVisibility()
    {
        // The panel is visible only in advanced search mode, and only then does layoutFilters go
        // on to build.
        boolean valid = filterOwner.getContent().isAdvancedMode();

        // Outside ScannerListItem.bypassChecks the toggled panel takes the opposite state, so only
        // one of the two shows.
        toggledPanel.setVisible(ScannerListItem.bypassChecks ? valid : !valid);
        setVisible(valid);

        return valid;
    }
}
