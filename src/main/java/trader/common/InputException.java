package trader.common;

import java.awt.Component;

import javax.swing.JComponent;

import obtator.ji18n.Language2;

/**
 * Input that cannot be read, with the component that holds it.
 */
public class InputException extends PriceFormatException {
    private final transient Component component;

    public InputException(String message) {
        this(message, null);
    }

    public InputException(String message, Component component) {
        super(message);
        this.component = component;
    }

    /** The field's text is not a number. */
    public static InputException invalidNumber(String text, JComponent component) {
        return new InputException(Language2.getFormattedString("Invalid_number", new String[] { text }), component);
    }
}
