package trader.configuration.data;

import belvalio.IContentProvider;
import javax.swing.JComponent;
import trader.action.ActionException;

public class ConfigPage {
    public ConfigPage(Object arg0) {
    }
    public ConfigPage(Object arg0, ConfigGroup parent) {
    }

    public void loadValues(JComponent comp) {
    }

    public JComponent createComponent(IContentProvider descriptors) {
        return null;
    }

    public void resetValues(JComponent comp) {
    }

    public void saveValues(JComponent comp) throws ActionException {
    }

    public void restoreDefaults(JComponent component) {
    }

    public void close(JComponent component) {
    }

    public void save(JComponent component) throws ActionException {
    }

    public JComponent createPanel(IContentProvider provider) {
        return null;
    }
}
