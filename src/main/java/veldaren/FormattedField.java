package veldaren;

import java.text.Format;

import javax.swing.JFormattedTextField;

/** A text field for values of a format. */
public class FormattedField extends JFormattedTextField {
    public FormattedField(Format format) {
        super(format);
    }
}
