package feature.integratedticket.orderentry;

import javax.swing.JSpinner;

import trader.common.tag.Tag;

/**
 * Editable text editor of a spinner, labelled by a tag shown as the text field's tool tip.
 */
public class LabeledSpinnerEditor extends JSpinner.DefaultEditor {
    public LabeledSpinnerEditor(JSpinner spinner, JSpinner source, Tag label) {
        super(spinner);
        getTextField().setEditable(true);
        if (label != null)
            getTextField().setToolTipText(label.getText());
    }
}
