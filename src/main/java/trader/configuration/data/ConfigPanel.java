package trader.configuration.data;

import trader.action.ActionException;

import chart.settings.ChartWindowConfig;
import lannovio.BookConfig;

public class ConfigPanel {
    public ConfigPanel(BookConfig bookConfig) {
    }
    public ConfigPanel(ChartWindowConfig config, boolean arg1) {
    }

    public void load(ConfigData data) {
    }

    public void save(ConfigData data) throws ActionException {
    }
}
