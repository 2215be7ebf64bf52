/*
 * Action that opens the ButtonPanel's popup menu at the bottom-right corner of the button that
 * fired it. The event source must be a JButton, or the cast throws.
 */
package trader.common.buttons;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;
import javax.swing.JButton;

@SuppressWarnings("serial")
class PopupAction extends AbstractAction {
    PopupAction(ButtonPanel panel,String title,Icon icon) {
        super(title,icon);
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent evt) {
        JButton src = (JButton)evt.getSource();
        ButtonPanel.getPopup(panel).show(src,src.getWidth(),src.getHeight());
    }

    final ButtonPanel panel;
}
