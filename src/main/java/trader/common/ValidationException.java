package trader.common;

import java.awt.Component;

import javax.swing.JOptionPane;

import obtator.ji18n.Language2;

import trader.common.tag.DescriptionTag;

/**
 * Input that does not pass its checks; the message is shown to the user.
 */
public class ValidationException extends Exception {
    private final transient Component field;

    public ValidationException(String message) {
        this(message, null);
    }

    public ValidationException(String message, Component field) {
        super(message);
        this.field = field;
    }

    public ValidationException(DescriptionTag tag) {
        this(tag.getText(), null);
    }

    public ValidationException(DescriptionTag tag, Component field) {
        this(tag.getText(), field);
    }

    /** The text of a tag label, over the field it concerns. */
    public ValidationException(trader.common.tag.TagLabel label, Component field) {
        this(label.getText(), field);
    }

    public String getUserMessage() {
        return getMessage();
    }

    public String getDisplayMessage() {
        return getMessage();
    }

    /** Shows the message over the component, then focuses the field that failed. */
    public void display(Component parent) {
        JOptionPane.showMessageDialog(parent, getMessage(), Language2.get("Error"), JOptionPane.ERROR_MESSAGE);
        if (field != null)
            field.requestFocus();
    }

    public void showMessage() {
        display(field);
    }
}
