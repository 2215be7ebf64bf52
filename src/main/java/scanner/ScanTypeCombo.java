package scanner;

import veldaren.ExtendedComboBox;

/**
 * The scanner tab's combo of the scan types offered for the selected instrument.
 */
public class ScanTypeCombo extends ExtendedComboBox
{
    private final ScannerTab owner;

    public ScanTypeCombo(ScannerTab owner)
    {
        this.owner = owner;
    }

    public ScannerTab getOwner()
    {
        return owner;
    }
}
