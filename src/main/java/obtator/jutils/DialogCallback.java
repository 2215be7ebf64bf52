package obtator.jutils;

import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.UIManager;

public interface DialogCallback {

    /**
     * A message dialog over the parent: message and option types as JOptionPane takes them, modal
     * or not, and kept above the other windows when onTop.
     */
    static JDialog createDialog(Component parent, Object message, int messageType, int optionType, Icon icon,
            boolean modal, boolean onTop) {
        JOptionPane pane = new JOptionPane(message, messageType, optionType, icon);
        JDialog dialog = pane.createDialog(parent, UIManager.getString("OptionPane.messageDialogTitle"));
        dialog.setModal(modal);
        dialog.setAlwaysOnTop(onTop);
        return dialog;
    }
}
