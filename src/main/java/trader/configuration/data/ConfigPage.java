/*
 * A configuration page's lifecycle hooks (load, create, reset, save, restore defaults, close) are
 * all empty here, and createComponent and createPanel answer null. The title constructors store
 * nothing; the three-argument constructor keeps only the settings model.
 */
package trader.configuration.data;

import belvalio.IContentProvider;
import javax.swing.JComponent;

import trader.common.tag.DescriptionTag;
import trader.action.ActionException;

public class ConfigPage {
    /**
     * Set only by the three-argument constructor, and null after the others.
     */
    private ConfigSettings model;

    public ConfigPage(Object title) {
    }
    public ConfigPage(Object title, ConfigGroup parent) {
    }

    /** A generic page under the parent group that shows and edits the given settings. */
    public ConfigPage(ConfigGroup parent, ConfigSettings model, DescriptionTag tag) {
        this(tag, parent);
        this.model = model;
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
