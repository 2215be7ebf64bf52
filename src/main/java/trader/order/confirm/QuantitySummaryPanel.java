/*
 * Shows three counts from the parent's what-if (position, order and open counts) in one labelled
 * row. refreshValues reads them through WhatIfHolder.whatIfOf on every call, so the holder must
 * have a what-if by then. buildLayout puts each label and value in its own PanelFactory panel,
 * separated by spacers. The panel's title border is set in the constructor, while its contents are
 * added only in buildLayout.
 */
package trader.order.confirm;

import java.text.NumberFormat;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;

import trader.common.SwingUtils;
import trader.common.tag.TagConstants;
import trader.common.tag.TagLabel;

class QuantitySummaryPanel extends OrderConfirmPanel {
    /**
     * Integer format using the default locale's grouping, so 12345 shows as 12,345 in an English
     * locale.
     */
    private NumberFormat numberFormat;
    private final JLabel titleLabel;
    private final JLabel subtitleLabel;
    private final JLabel hintLabel;
    private final AmountField firstValueField;
    private final AmountField secondValueField;
    private final AmountField thirdValueField;
    private final JPanel firstValuePanel;
    private final JPanel secondValuePanel;
    private final JPanel thirdValuePanel;
    private final JPanel firstLabelPanel;
    private final JPanel secondLabelPanel;
    private final JPanel thirdLabelPanel;
    /**
     * Source of the what-if whose counts are shown; it is set once and never replaced.
     */
    final WhatIfHolder parent;

    QuantitySummaryPanel(final WhatIfHolder parent) {
        this.numberFormat = NumberFormat.getIntegerInstance();
        this.titleLabel = new TagLabel(TagConstants.TITLE);
        this.subtitleLabel = new TagLabel(TagConstants.DETAIL);
        this.hintLabel = new TagLabel(TagConstants.HINT);
        this.firstValueField = new AmountField();
        this.secondValueField = new AmountField();
        this.thirdValueField = new AmountField();
        this.firstValuePanel = PanelFactory.createPanel();
        this.secondValuePanel = PanelFactory.createPanel();
        this.thirdValuePanel = PanelFactory.createPanel();
        this.firstLabelPanel = PanelFactory.createPanel();
        this.secondLabelPanel = PanelFactory.createPanel();
        this.thirdLabelPanel = PanelFactory.createPanel();
        this.parent = parent;
        this.setBorder(SwingUtils.titledBorder(TagConstants.SUMMARY.getText()));
    }

    @Override
    protected void refreshValues() {
        String firstValue;
        // Integer.MAX_VALUE marks a count the response lacks, and it shows as the empty tag text
        // rather than a huge number. The order and open counts below follow the same rule.
        if (WhatIfHolder.whatIfOf(this.parent).getPosCount() == Integer.MAX_VALUE) {
            firstValue = TagConstants.EMPTY.getText();
        }
        else {
            firstValue = this.numberFormat.format(WhatIfHolder.whatIfOf(this.parent).getPosCount());
        }
        this.firstValueField.setText(firstValue);
        String secondValue = null;
        if (WhatIfHolder.whatIfOf(this.parent).getOrdCount() == Integer.MAX_VALUE) {
            secondValue = TagConstants.EMPTY.getText();
        }
        else {
            secondValue = this.numberFormat.format(WhatIfHolder.whatIfOf(this.parent).getOrdCount());
        }
        this.secondValueField.setText(secondValue);
        String thirdValue = null;
        if (WhatIfHolder.whatIfOf(this.parent).getOpenCount() == Integer.MAX_VALUE) {
            thirdValue = TagConstants.EMPTY.getText();
        }
        else {
            thirdValue = this.numberFormat.format(WhatIfHolder.whatIfOf(this.parent).getOpenCount());
        }
        this.thirdValueField.setText(thirdValue);
    }

    @Override
    protected void buildLayout() {
        // Labels pair with values by position: the title with the first count, the detail with the
        // second, and the hint with the third.
        this.firstLabelPanel.add(this.titleLabel);
        this.firstValuePanel.add(this.firstValueField);
        this.secondLabelPanel.add(this.subtitleLabel);
        this.secondValuePanel.add(this.secondValueField);
        this.thirdLabelPanel.add(this.hintLabel);
        this.thirdValuePanel.add(this.thirdValueField);
        final JPanel summaryPanel = new JPanel();
        // Labels and values lay out left to right with spacers between each.
        summaryPanel.setLayout(new BoxLayout(summaryPanel, BoxLayout.LINE_AXIS));
        // A spacer comes before every element and none comes after the last one, so the row has a
        // leading gap but no trailing one.
        summaryPanel.add(SwingUtils.createSpacer());
        summaryPanel.add(this.firstLabelPanel);
        summaryPanel.add(SwingUtils.createSpacer());
        summaryPanel.add(this.firstValuePanel);
        summaryPanel.add(SwingUtils.createSpacer());
        summaryPanel.add(this.secondLabelPanel);
        summaryPanel.add(SwingUtils.createSpacer());
        summaryPanel.add(this.secondValuePanel);
        summaryPanel.add(SwingUtils.createSpacer());
        summaryPanel.add(this.thirdLabelPanel);
        summaryPanel.add(SwingUtils.createSpacer());
        summaryPanel.add(this.thirdValuePanel);
        this.add(summaryPanel);
    }
}
