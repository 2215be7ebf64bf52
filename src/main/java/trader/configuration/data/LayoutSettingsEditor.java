/*
 * A SettingsEditor whose create, load, apply and cancel hooks are empty: createEditor answers
 * null, and the constructor stores neither the context nor the default layout.
 */
package trader.configuration.data;

import belvalio.IContentProvider;
import javax.swing.JComponent;

import jclient.AppContext;
import jcolumn.Layout;

public class LayoutSettingsEditor extends SettingsEditor {
    public LayoutSettingsEditor(AppContext ctx, Layout defaultLayout) {
    }

    public JComponent createEditor(IContentProvider contentProvider) {
        return null;
    }

    public void loadEditor(JComponent editor) {
    }

    public void applyEditor(JComponent c) {
    }

    public void cancelEditor(JComponent editor) {
    }
}
