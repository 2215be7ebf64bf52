package trader.configuration.data;

import belvalio.IContentProvider;
import javax.swing.JComponent;
import trader.action.ActionException;

public class ConfigurationPage {
    public ConfigurationPage(Object arg0) {
    }

    public JComponent createComponent(IContentProvider contentProvider) {
        return null;
    }

    public void loadComponent(JComponent p) {
    }

    public void saveComponent(JComponent p) throws ActionException {
    }

    public void releaseComponent(JComponent p) {
    }

    public void loadData(JComponent component) {
    }

    public void applyChanges(JComponent component) {
    }

    public void disposeComponent(JComponent component) {
    }
}
