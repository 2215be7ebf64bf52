package trader.configuration.data;

import chart.settings.ChartWindowConfig;
import lannovio.BookConfig;

public class ConfigPanel {
    public ConfigPanel(BookConfig bookConfig) {
    }
    public ConfigPanel(ChartWindowConfig config, boolean arg1) {
    }
}
