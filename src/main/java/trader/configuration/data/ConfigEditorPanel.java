package trader.configuration.data;

import trader.action.ActionException;

import feature.company.fundamentals.types.FundamentalsConfig;

public class ConfigEditorPanel {
    public ConfigEditorPanel(FundamentalsConfig config) {
    }

    public void loadFrom(ConfigData data) {
    }

    public void saveTo(ConfigData data) throws ActionException {
    }
}
