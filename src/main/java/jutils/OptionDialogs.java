package jutils;

import java.awt.Component;

import javax.swing.JOptionPane;

/** Message dialogs of the program. */
public class OptionDialogs {
    /** Shows the message now; the int is the JOptionPane message type. */
    public static void showMessageDirect(Component parent, String message, int messageType) {
        JOptionPane.showMessageDialog(parent, message, StringUtils.defaultTitle(), messageType);
    }
}
