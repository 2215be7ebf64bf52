package feature.integratedticket.orderentry;

import javax.swing.JSpinner;

import trader.common.tag.Tag;

/**
 * Editable text editor of an order field's number spinner, labelled by its tag.
 */
public class OrderSpinnerEditor extends LabeledSpinnerEditor {
    public OrderSpinnerEditor(JSpinner spinner, Tag label) {
        super(spinner, spinner, label);
    }
}
