/*
 * Holds one tooltip options group, created with this panel as its owner and stacked vertically
 * under a "Tooltips" group border.
 */
package feature.configure.panels.custom.driver_panels;

import javax.swing.BoxLayout;

import feature.configure.panels.generic.SettingsPanel;

import trader.common.UiFactory;

public class TooltipsPanel extends SettingsPanel {

    public TooltipsPanel() {
        setBorder(UiFactory.groupBorder("Tooltips"));
        TooltipOptionsPanel panel = new TooltipOptionsPanel(this);
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        addGroup(panel);
    }
}
