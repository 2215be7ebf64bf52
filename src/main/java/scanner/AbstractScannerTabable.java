package scanner;

import belvalio.ScannerContent;

import trader.tab.TabItem;

/**
 * Base of the scanner pages: a trading tab page whose content is the scanner's settings.
 */
public class AbstractScannerTabable extends TabItem
{
    public AbstractScannerTabable(ScannerContent contents, Object arg1, boolean autoStart)
    {
        super(contents);
    }

    public ScannerContent getContent()
    {
        return (ScannerContent) super.getContent();
    }
}
