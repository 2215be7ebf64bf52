/*
 * An item given a title and a parent when built, though neither is kept; createComponent answers
 * null.
 */
package trader.configuration.data;

import belvalio.IContentProvider;
import javax.swing.JComponent;

public class ConfigurableItem {
    public ConfigurableItem(Object title, ConfigurationNode parent) {
    }

    public JComponent createComponent(IContentProvider provider) {
        return null;
    }
}
