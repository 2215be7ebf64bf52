package trader.configuration.data;

import feature.company.fundamentals.types.FundamentalsConfig;

public class ConfigEditorPanel {
    public ConfigEditorPanel(FundamentalsConfig config) {
    }
}
