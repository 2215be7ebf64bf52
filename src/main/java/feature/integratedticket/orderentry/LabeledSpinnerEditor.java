package feature.integratedticket.orderentry;

import javax.swing.JSpinner;

import trader.common.tag.Tag;

/**
 * Editable text editor of a spinner, labelled by a tag shown as the text field's tool tip; it
 * keeps the spinner that made it.
 */
public class LabeledSpinnerEditor extends JSpinner.DefaultEditor {
    private final JSpinner source;
    private final Tag label;

    public LabeledSpinnerEditor(JSpinner spinner, JSpinner source, Tag label) {
        super(spinner);
        this.source = source;
        this.label = label;
        getTextField().setEditable(true);
        if (label != null)
            getTextField().setToolTipText(label.getText());
    }
}
