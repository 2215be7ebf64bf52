package jclient;

import java.awt.Component;

import javax.swing.JOptionPane;

/** Messages to the user in a dialog over the window that asked. */
public class MessageDialogs {

    public static void show(String message, Component owner, AppContext context) {
        JOptionPane.showMessageDialog(owner, message, context == null ? null : context.getAppTitle(), JOptionPane.INFORMATION_MESSAGE);
    }
}
