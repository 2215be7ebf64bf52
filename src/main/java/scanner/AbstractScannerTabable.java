package scanner;

import belvalio.ScannerContent;

public class AbstractScannerTabable
{
    public AbstractScannerTabable(ScannerContent contents, Object arg1, boolean autoStart)
    {
    }
}
