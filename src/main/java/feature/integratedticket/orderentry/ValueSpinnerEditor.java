package feature.integratedticket.orderentry;

import javax.swing.JSpinner;

import trader.common.tag.Tag;

/**
 * The editable text editor of a value spinner; a null label leaves the field without tool tip.
 */
public class ValueSpinnerEditor extends LabeledSpinnerEditor {
    public ValueSpinnerEditor(JSpinner spinner, JSpinner source, Tag label) {
        super(spinner, source, label);
    }
}
