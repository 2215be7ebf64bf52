package trader.option.data;

import jclient.ClientApp;

public class OptionTraderConfig {
    private transient ClientApp dataSource;

    public void attachDataSource(ClientApp app) {
        dataSource = app;
    }
}
