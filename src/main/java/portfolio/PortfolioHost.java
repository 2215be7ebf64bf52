package portfolio;

import jclient.AccountInfo;

public class PortfolioHost extends AccountInfo {
    public PortfolioHost(Object layout, Object settings, boolean autoResize) {
        super(layout, settings, autoResize);
    }
}
