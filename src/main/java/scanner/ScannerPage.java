package scanner;

import jclient.AccountInfo;

public class ScannerPage extends AccountInfo
{
    public ScannerPage(Object layout, Object settings, boolean autoResize)
    {
        super(layout, settings, autoResize);
    }
}
