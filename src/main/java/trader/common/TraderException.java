package trader.common;

import java.awt.Component;

import javax.swing.JOptionPane;
import javax.swing.JTextField;

import obtator.ji18n.Language2;
import obtator.jutils.AppLog;

import trader.common.tag.DescriptionTag;

/**
 * A fault the user made or must know of: its text is shown to the user, over the component it
 * concerns.
 */
public class TraderException extends Exception {
    private final transient Component source;

    public TraderException(String message) {
        this(message, null);
    }

    public TraderException(String message, Component source) {
        super(message);
        this.source = source;
    }

    public TraderException(DescriptionTag tag, Component source) {
        this(tag.getText(), source);
    }

    /** The text of the tag followed by the detail. */
    public TraderException(DescriptionTag tag, Object detail) {
        this(tag.getText() + " " + detail, null);
    }

    /** The text of a language key, over the field it concerns; the field takes the focus. */
    public static TraderException forField(String key, JTextField field) {
        return new TraderException(Language2.get(key), field);
    }

    public Component getSource() {
        return source;
    }

    public String getUserMessage() {
        return getMessage();
    }

    public String getMessageText() {
        return getMessage();
    }

    /** Shows the message over the given component, and focuses the source. */
    public void show(Component parent) {
        JOptionPane.showMessageDialog(parent, getMessage(), Language2.get("Error"), JOptionPane.ERROR_MESSAGE);
        if (source != null)
            source.requestFocus();
    }

    public void showMessage() {
        show(source);
    }

    public void showError() {
        show(source);
    }

    public void report() {
        show(source);
    }

    public void report(Component parent) {
        show(parent);
    }

    public void log() {
        AppLog.log("TraderException: " + getMessage());
    }

    private String replacedMessage;

    /** Replaces the text shown for this fault. */
    public void setMessage(String message) {
        replacedMessage = message;
    }

    public String getMessage() {
        return replacedMessage != null ? replacedMessage : super.getMessage();
    }
}
