package trader.common.ui;

import java.awt.Component;

import javax.swing.JLabel;

import trader.common.tag.DescriptionTag;

/**
 * A form of labelled rows: the label in the first column, the component beside it.
 */
public class FormPanel extends obtator.trader.order.entry.FormPanel {
    public void addRow(String label, Component component) {
        addRow(new Component[] { new JLabel(label), component });
    }

    public void addRow(DescriptionTag tag, Component component) {
        addRow(tag.getText(), component);
    }
}
