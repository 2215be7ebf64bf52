package veldaren;

import java.awt.Component;

import javax.swing.JOptionPane;

/** Asks the user for a line of text. */
public class InputDialog {
    /** The text entered, starting from the initial value; null when the user cancels. */
    public static String ask(Object parent, String message, String initialValue) {
        return JOptionPane.showInputDialog(parent instanceof Component ? (Component) parent : null, message, initialValue);
    }
}
