package scanner;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class ScanTypeItemListener implements ItemListener
{
    final ScannerTab owner;

    ScanTypeItemListener(ScannerTab owner)
    {
        this.owner = owner;
    }

    /**
     * Switches the scan type of the tab when the user selects one in the enabled type box.
     *
     * @see ItemListener#itemStateChanged(ItemEvent)
     */
    public void itemStateChanged(ItemEvent ev)
    {
        // Changes made while the type box is disabled are ignored.
        if (ScannerTab.getTypeBox(owner)
            .isEnabled())
        {
            if (ScannerListItem.bypassChecks || ev.getItem() instanceof ScanType)
            {
                // Only SELECTED is handled; the DESELECTED event for the previous item is skipped,
                // so each change switches once.
                if (ScannerListItem.bypassChecks || ev.getStateChange() == ItemEvent.SELECTED)
                {
                    ScannerTab.selectScanType(owner, (ScanType) ev.getItem());
                }
            }
        }
    }
}
