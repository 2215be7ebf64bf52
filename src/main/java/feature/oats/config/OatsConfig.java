package feature.oats.config;

import java.util.List;

import jclient.ClientApp;

/** The saved order audit trail (OATS) settings, bound to the application that uses them. */
public class OatsConfig {
    private transient ClientApp dataSource;

    public void attachDataSource(ClientApp app) {
        dataSource = app;
    }

    private OatsDefaults defaults = new OatsDefaults();

    public OatsDefaults getDefaults() {
        return defaults;
    }

    /**
     * What an order carries: the account it is for, or the product types of the metrics panel
     * when it names no account, then the defaults in force.
     */
    public String describeForOrder(String account, List productTypes) {
        StringBuffer sb = new StringBuffer();
        if (account != null)
            sb.append("account=").append(account).append('\n');
        else if (productTypes != null)
            sb.append("productTypes=").append(productTypes).append('\n');
        return sb.append(defaults.getUpdatedDefaults().describe()).toString();
    }
}
