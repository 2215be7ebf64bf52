/*
 * A ConfigEditor whose create, init, apply and cancel hooks are empty: createComponent answers
 * null, and the constructor stores none of its arguments.
 */
package trader.configuration.data;

import belvalio.IContentProvider;
import javax.swing.JComponent;

import jclient.AppContext;
import jcolumn.Layout;

public class ConfigEditorBase extends ConfigEditor {
    public ConfigEditorBase(AppContext client, Layout layout) {
    }

    public JComponent createComponent(IContentProvider iContentProvider) {
        return null;
    }

    public void initComponent(JComponent jComponent) {
    }

    public void applyComponent(JComponent jComponent) {
    }

    public void cancelComponent(JComponent jComponent) {
    }
}
