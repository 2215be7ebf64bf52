/*
 * Lets the user pick Buy or Sell with two radio buttons in a titled panel, with a hint line
 * beneath them. Both buttons report to one SideChangeListener created in the constructor, and that
 * listener can reach the private buttons through the static accessors. refreshValues leaves the
 * selection as it is.
 */
package trader.order.confirm;

import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import trader.common.SwingUtils;
import trader.common.tag.TagConstants;
import trader.common.tag.TagLabel;
import trader.common.tag.TagRadioButton;

class SideSelectorPanel extends OrderConfirmPanel {
    private final JRadioButton firstRadio;
    private final JRadioButton secondRadio;
    final WhatIfHolder parent;

    private JRadioButton getFirstRadio() {
        return this.firstRadio;
    }

    private JRadioButton getSecondRadio() {
        return this.secondRadio;
    }

    SideSelectorPanel(final WhatIfHolder parent) {
        this.firstRadio = new TagRadioButton(TagConstants.BUY);
        this.secondRadio = new TagRadioButton(TagConstants.SELL);
        this.parent = parent;
        this.setBorder(SwingUtils.titledBorder(TagConstants.SIDE.getText()));
        // Listeners are attached in the constructor, before buildLayout places the buttons, so
        // they are in place however the panel is built.
        this.addListeners();
    }

    @Override
    protected void refreshValues() {
    }

    @Override
    protected void buildLayout() {
        // Transparent buttons let the titled panel's background show through.
        this.firstRadio.setOpaque(false);
        this.secondRadio.setOpaque(false);
        // The group makes the two choices exclusive, so selecting one clears the other. It is
        // created here, so exclusivity holds only after buildLayout has run.
        final ButtonGroup group = new ButtonGroup();
        group.add(this.firstRadio);
        group.add(this.secondRadio);
        final JPanel sidePanel = new JPanel();
        // The radios sit side by side; the panel below stacks them above the hint.
        sidePanel.setLayout(new BoxLayout(sidePanel, BoxLayout.LINE_AXIS));
        sidePanel.add(this.firstRadio);
        sidePanel.add(this.secondRadio);
        final JPanel hintPanel = new JPanel();
        hintPanel.setLayout(new BoxLayout(hintPanel, BoxLayout.LINE_AXIS));
        hintPanel.add(new TagLabel(TagConstants.SIDE_HINT));
        final JPanel panel = new JPanel();
        panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
        panel.add(sidePanel);
        panel.add(SwingUtils.createSpacer());
        panel.add(hintPanel);
        this.add(panel);
    }

    private void addListeners() {
        // One listener instance serves both buttons.
        final SideChangeListener forward = new SideChangeListener(this);
        this.firstRadio.addActionListener(forward);
        this.secondRadio.addActionListener(forward);
    }

    /**
     * Package bridges to the private buttons, for classes in this package that need to read or
     * change the selection.
     */
    static JRadioButton firstRadioOf(final SideSelectorPanel sideSelectorPanel) {
        return sideSelectorPanel.getFirstRadio();
    }

    static JRadioButton secondRadioOf(final SideSelectorPanel sideSelectorPanel) {
        return sideSelectorPanel.getSecondRadio();
    }
}
