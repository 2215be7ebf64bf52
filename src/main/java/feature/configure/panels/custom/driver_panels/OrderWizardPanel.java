/*
 * Lets the user choose how the order wizard is shown, using two grouped radio buttons.
 * loadFromSettings sets the buttons from the stored mode, and authenticationContext writes the
 * chosen mode back.
 */
package feature.configure.panels.custom.driver_panels;

import java.awt.BorderLayout;

import javax.swing.AbstractButton;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import feature.configure.ConfigureException;
import feature.configure.panels.generic.SettingsPanel;

import belvalio.OrderWizardDisplayMode;

import trader.common.UiFactory;
import trader.common.tag.LocalizedRadioButton;

public class OrderWizardPanel extends SettingsPanel {

    public OrderWizardPanel() {
        manualButton = new LocalizedRadioButton("Show_hide_manually");
        autoButton = new LocalizedRadioButton("Show_order_auto");
        JPanel radioPanel = new JPanel();
        // The buttons are stacked vertically.
        radioPanel.setLayout(new BoxLayout(radioPanel, BoxLayout.Y_AXIS));
        ButtonGroup radioGroup = new ButtonGroup();
        // The group keeps at most one of the two buttons selected.
        radioGroup.add((AbstractButton) radioPanel.add(manualButton));
        radioGroup.add((AbstractButton) radioPanel.add(autoButton));
        // The double wrapping keeps the buttons at the west edge inside a centered panel, and that
        // panel carries the titled border.
        JPanel radioWrapPanel = UiFactory.wrap(UiFactory.wrap(radioPanel, "West"), "Center");
        radioWrapPanel.setBorder(UiFactory.titledBorder("Order_Wizard"));
        setLayout(new BorderLayout());
        add(radioWrapPanel, "North");
    }

    /**
     * MANUAL is the default, so MANUAL is saved when neither button is selected; only a selected
     * auto button saves ORDER_AUTO. The force flag is not used here.
     */
    @Override
    protected void authenticationContext(boolean force)
            throws ConfigureException {
        OrderWizardDisplayMode mode = OrderWizardDisplayMode.MANUAL;
        if(autoButton.isSelected())
            mode = OrderWizardDisplayMode.ORDER_AUTO;
        client().getSettings().getOrderWizardSettings().setDisplayMode(mode);
    }

    @Override
    protected void loadFromSettings() {
        OrderWizardDisplayMode mode = client().getSettings().getOrderWizardSettings().getDisplayMode();
        // A mode other than these two leaves both buttons as they were.
        if(mode == OrderWizardDisplayMode.MANUAL)
            manualButton.setSelected(true);
        if(mode == OrderWizardDisplayMode.ORDER_AUTO)
            autoButton.setSelected(true);
    }

    private final JRadioButton manualButton;
    private final JRadioButton autoButton;
}
