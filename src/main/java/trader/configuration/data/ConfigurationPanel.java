package trader.configuration.data;

import trader.quotematrix.QuoteMatrixConfig;

public class ConfigurationPanel {
    public ConfigurationPanel(QuoteMatrixConfig config, boolean arg1) {
    }
}
