/*
 * Swing panel that stacks a MassEditPanel above a MassEditOptionsPanel, both bound to the same
 * MenuEntry, and builds a hotkey string from their contents. setOrder rebinds both parts together
 * so they stay on one entry.
 */
package pelbetec;

import javax.swing.BoxLayout;
import javax.swing.JPanel;

import veldaren.massedit.MassEditOptionsPanel;
import veldaren.massedit.MassEditPanel;

import trader.order.MenuEntry;

public class HotkeyEditPanel extends JPanel {

    private MassEditPanel massEditPanel;
    private MassEditOptionsPanel massEditOptions;

    public HotkeyEditPanel(MenuEntry order) {
        massEditPanel = new MassEditPanel(order);
        massEditOptions = new MassEditOptionsPanel(null, order, null, false, false, false);
        this.setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        this.add(this.massEditPanel);
        this.add(this.massEditOptions);
    }

    public String getHotkey() {
        String key = this.massEditPanel.getText();

        if (HotkeyAction.mode == 0) {
            // With HotkeyAction.mode 0 the options summary is appended to the text, or used alone
            // when the text is null; otherwise the raw text is returned and may be null.
            key = ((key == null) ?
                    this.massEditOptions.getSummary() :
                    key + this.massEditOptions.getSummary());
        }

        return key;
    }

    public void setOrder(MenuEntry order) {
        this.massEditPanel.setOrder(order);
        this.massEditOptions.setOrder(order);
    }
}
