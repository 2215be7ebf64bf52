/*
 * Option-pane UI that rebuilds the button area as one horizontal row: the hide-future checkbox on
 * the left, then glue, then the pane's own buttons with gaps between them. A ButtonLayoutHelper
 * tracks each button and is applied once all of them are added.
 */
package feature.messages;

import java.awt.Component;
import java.awt.Container;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JPanel;

import veldaren.plaf.JtsOptionPaneUI;

import trader.common.SwingUtils;
import trader.common.tag.TagConstants;

/**
 * Adds a hide future message checkbox and
 * puts the buttons of the option pane next to it.
 */
public class MessageUI extends JtsOptionPaneUI {
    /**
     * Set through an overridable factory during field initialization, so a subclass's override of
     * createHideFutureCheckBox runs before that subclass's own fields are set.
     */
    private final JCheckBox m_cbxHideFutureMessage = createHideFutureCheckBox();

    protected JCheckBox getHideFutureCheckBox() {
        return m_cbxHideFutureMessage;
    }

    protected JCheckBox createHideFutureCheckBox() {
        return TagConstants.HIDE_FUTURE_TAG.createCheckBox();
    }

    @Override
    protected Container createButtonArea() {
        JPanel wrapper = new JPanel();
        wrapper.setLayout(new BoxLayout(wrapper, BoxLayout.X_AXIS));
        wrapper.add(SwingUtils.createSpacer());
        wrapper.add(m_cbxHideFutureMessage);

        wrapper.add(Box.createHorizontalGlue());

        wrapper.add(SwingUtils.createSpacer());

        ButtonLayoutHelper buttonLayout = new ButtonLayoutHelper();
        // The superclass builds its usual button area; its components are then moved into the
        // wrapper, because a Swing component has only one parent.
        Component[] comps = super.createButtonArea().getComponents();
        for (int i = 0; i < comps.length; i++) {
            // Gaps go between components, never before the first one.
            if (i != 0) {
                wrapper.add(SwingUtils.createGap());
            }
            if (comps[i] instanceof JButton) {
                JButton button = (JButton) comps[i];
                buttonLayout.track(button);
                SwingUtils.prepare(button);
                SwingUtils.prepare((JComponent) button);
            }
            wrapper.add(comps[i]);
            // Overwritten on every pass, so the last component ends up as the initial focus
            // component.
            initialFocusComponent = comps[i];
        }

        // apply runs only after every button has been tracked.
        buttonLayout.apply();
        wrapper.add(SwingUtils.createSpacer());

        return wrapper;
    }
}
