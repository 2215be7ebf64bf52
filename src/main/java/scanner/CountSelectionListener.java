package scanner;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import belvalio.ScannerContent;

/**
 * Stores the result count picked in the tab's count combo; the default entry means no explicit
 * count (ScannerContent.UNSET). The Query line then shows the count.
 */
class CountSelectionListener implements ActionListener
{
    final ScannerTab owner;

    CountSelectionListener(ScannerTab owner)
    {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e)
    {
        final Object selected = owner.getCountCombo().getSelectedItem();
        owner.getContent().setMaxItems(selected instanceof Integer ? ((Integer) selected).intValue() : ScannerContent.UNSET);
        owner.refreshQuery();
    }
}
