/*
 * Offers a choice of when completed orders blink and keeps that choice in a field. loadBlinkType
 * fills the field from the order settings and saveBlinkType writes it back. The three radio
 * buttons are always built but are only placed in the panel when the feature is available.
 */
package feature.configure.panels.custom.driver_panels;

import java.awt.BorderLayout;

import javax.swing.AbstractButton;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import jclient.Client;

import belvalio.CompletedOrderBlinkType;
import belvalio.ICompletedOrderBlinkTypeSettings;

import trader.common.UiFactory;

public class CompletedOrderBlinkPanel extends JPanel implements ICompletedOrderBlinkTypeSettings {

    private Client appContext() {
        return Client.getInstance();
    }

    /**
     * Each button comes from a CompletedOrderBlinkType bound to this panel, which implements the
     * blink-type settings interface.
     */
    public CompletedOrderBlinkPanel() {
        alwaysButton = CompletedOrderBlinkType.ALWAYS.bind(this).radioButton();
        onCancelledButton = CompletedOrderBlinkType.ON_CANCELLED_BY_SYSTEM.bind(this).radioButton();
        neverButton = CompletedOrderBlinkType.NEVER.bind(this).radioButton();
        setLayout(new BorderLayout());
        // Without the feature the panel stays empty, but load and save still work on the field.
        if(appContext().features().isCompletedOrderBlinkAvailable()) {
            JPanel radioPanel = new JPanel();
            radioPanel.setLayout(new BoxLayout(radioPanel, BoxLayout.Y_AXIS));
            // The group makes the three buttons mutually exclusive.
            ButtonGroup group = new ButtonGroup();
            group.add((AbstractButton) radioPanel.add(alwaysButton));
            group.add((AbstractButton) radioPanel.add(onCancelledButton));
            group.add((AbstractButton) radioPanel.add(neverButton));
            JPanel wrapPanel = UiFactory.wrap(radioPanel, "West");
            add(wrapPanel, "North");
        }
    }

    /**
     * Persists the last value passed to setBlinkType. Before any such call, the field is null.
     */
    public void saveBlinkType() {
        appContext().settings().getOrderSettings().setCompletedOrderBlinkType(blinkType);
    }

    public void loadBlinkType() {
        setBlinkType(appContext().settings().getOrderSettings().getCompletedOrderBlinkType());
    }

    /**
     * Selects at most one button. A null or unknown type leaves the current selection as it is.
     */
    public void setBlinkType(CompletedOrderBlinkType type) {
        blinkType = type;
        if(blinkType == CompletedOrderBlinkType.ALWAYS)
            alwaysButton.setSelected(true);
        if(blinkType == CompletedOrderBlinkType.ON_CANCELLED_BY_SYSTEM)
            onCancelledButton.setSelected(true);
        if(blinkType == CompletedOrderBlinkType.NEVER)
            neverButton.setSelected(true);
    }

    public CompletedOrderBlinkType getBlinkType() {
        return blinkType;
    }

    private final JRadioButton alwaysButton;
    private final JRadioButton onCancelledButton;
    private final JRadioButton neverButton;
    private CompletedOrderBlinkType blinkType;
}
