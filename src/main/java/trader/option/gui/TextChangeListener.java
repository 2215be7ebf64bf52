/*
 * Re-lays a panel whenever a watched component's text property changes. revalidate marks the panel
 * and queues a later layout pass, and the direct doLayout call arranges its children at once
 * instead of waiting for that pass.
 */
package trader.option.gui;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JPanel;

/**
 * Lays the panel out again when the "text" property changes.
 */
class TextChangeListener implements PropertyChangeListener
{
    final OptionButtonPanel owner;
    final JPanel panel;

    TextChangeListener(OptionButtonPanel owner, JPanel panel) {
        this.owner = owner;
        this.panel = panel;
    }

    public void propertyChange(PropertyChangeEvent evt) {
        if ("text".equals(evt.getPropertyName())) {
            panel.revalidate();
            panel.doLayout();
        }
    }

}
