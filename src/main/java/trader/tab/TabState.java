package trader.tab;

import jclient.AccountInfo;

public class TabState extends AccountInfo {
    public TabState(Object layout, Object settings, boolean autoResize) {
        super(layout, settings, autoResize);
    }
}
