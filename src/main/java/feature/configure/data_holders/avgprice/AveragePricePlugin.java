package feature.configure.data_holders.avgprice;

import feature.configure.panels.generic.ConfigItem;
import feature.configure.panels.generic.ConfigPanel;
import feature.configure.panels.generic.ConfigPanel2;
import feature.configure.panels.generic.SettingsPanel;
import feature.configure.plugins.generic.GenericConfigNode;
import feature.selector.FeatureRule;

import feature.configure.data_holders.avgprice.AveragePriceFormater.TYPE;

/**
 * Node of a tool's configuration (the tool of the feature and window given) for the number of
 * decimals its average prices show: the precision the UI settings keep for the kind of table.
 */
public class AveragePricePlugin extends GenericConfigNode {
    private final TYPE type;

    public AveragePricePlugin(GenericConfigNode parent, FeatureRule feature, TYPE type, Object window) {
        super(parent, window);
        this.type = type;
    }

    @Override
    public String tagName() {
        return "Average_Price";
    }

    @Override
    public ConfigPanel getSettingsPanel() {
        if (!isExclusive()) {
            setPanel(new PrecisionPanel(type));
            setExclusive(true);
        }
        return super.getSettingsPanel();
    }

    /**
     * One row: the precision of the kind, written back to the UI settings on apply.
     */
    private static class PrecisionPanel extends SettingsPanel {
        PrecisionPanel(final TYPE type) {
            ConfigPanel2 group = new ConfigPanel2(true, true);
            group.add(new ConfigItem("Average_Price_Precision", Integer.class, null) {
                protected Object getValue() {
                    return Integer.valueOf(client().getSettings().getUiSettings().getAvgPricePrecision(type));
                }

                protected void setValue(Object value) {
                    client().getSettings().getUiSettings().setAvgPricePrecision(type, ((Integer) value).intValue());
                    AvgPriceRegistry.INSTANCE.reload();
                }
            });
            addGroup(group);
        }
    }
}
