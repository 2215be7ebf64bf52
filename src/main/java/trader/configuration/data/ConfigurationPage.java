/*
 * Splits each ConfigPage hook into two steps run in a fixed order: loadValues runs loadComponent
 * then loadData, saveValues runs saveComponent then applyChanges, and close runs releaseComponent
 * then disposeComponent.
 */
package trader.configuration.data;

import belvalio.IContentProvider;
import javax.swing.JComponent;
import trader.action.ActionException;

/** A page whose lifecycle is load, save and release: ConfigPage's load, save and close hooks run it. */
public class ConfigurationPage extends ConfigPage {
    public ConfigurationPage(Object title) {
        super(title);
    }

    /**
     * Answers null, as ConfigPage's version does.
     */
    public JComponent createComponent(IContentProvider contentProvider) {
        return null;
    }

    public void loadComponent(JComponent component) {
    }

    public void saveComponent(JComponent component) throws ActionException {
    }

    public void releaseComponent(JComponent component) {
    }

    public void loadData(JComponent component) {
    }

    public void applyChanges(JComponent component) {
    }

    public void disposeComponent(JComponent component) {
    }

    public void loadValues(JComponent comp) {
        loadComponent(comp);
        loadData(comp);
    }

    public void saveValues(JComponent comp) throws ActionException {
        // If saveComponent throws, applyChanges is skipped and the exception goes to the caller.
        saveComponent(comp);
        applyChanges(comp);
    }

    public void close(JComponent component) {
        releaseComponent(component);
        disposeComponent(component);
    }
}
