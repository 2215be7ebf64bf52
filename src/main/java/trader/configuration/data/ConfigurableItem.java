package trader.configuration.data;

import belvalio.IContentProvider;
import javax.swing.JComponent;

public class ConfigurableItem {
    public ConfigurableItem(Object arg0, ConfigurationNode parent) {
    }

    public JComponent createComponent(IContentProvider provider) {
        return null;
    }
}
