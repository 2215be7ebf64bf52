package jhelp;

import java.awt.Component;

import javax.swing.JButton;

/** The help button of a panel: a click opens the panel's help topic. */
public class HelpButtons {
    public static Component create(String topic) {
        JButton button = new JButton(HelpActions.create(topic));
        button.setHideActionText(true);
        button.setFocusable(false);
        return button;
    }
}
