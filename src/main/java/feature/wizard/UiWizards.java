/*
 * Builds a modeless dialog around a wizard panel, with a right-aligned Close button under it,
 * sizes it to its content and centres it on the owner before showing it.
 */
package feature.wizard;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import trader.common.tag.TagConstants;

/**
 * Shows wizards in their own window over the component that asked for them.
 */
public class UiWizards {

    /** Opens the wizard in a window over the owner; Close hides and disposes it. */
    public static JDialog open(WizardPanel wizard, Component owner) {
        // A null owner gives a dialog with no owner; a window owner is used as it is, and any
        // other component gives its enclosing window, which is null when it is not in one yet.
        Window window = owner == null ? null : (owner instanceof Window ? (Window) owner : SwingUtilities.getWindowAncestor(owner));
        final JDialog dialog = new JDialog(window, wizard.getTitle());
        dialog.getContentPane().setLayout(new BorderLayout());
        dialog.getContentPane().add(wizard, BorderLayout.CENTER);
        JButton close = new JButton(TagConstants.CLOSE.getText());
        close.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                dialog.dispose();
            }
        });
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(close);
        dialog.getContentPane().add(buttons, BorderLayout.SOUTH);
        dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        // pack comes before setLocationRelativeTo so the centring uses the final size; a null
        // owner centres the dialog on the screen.
        dialog.pack();
        dialog.setLocationRelativeTo(owner);
        dialog.setVisible(true);
        return dialog;
    }
}
