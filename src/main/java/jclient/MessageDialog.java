/*
 * Builds a dialog that shows the message in a padded label above a right-aligned OK button; the
 * caller must still make it visible.
 */
package jclient;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

import ji18n.Language;

/** A message in a window of its own, closed with OK. */
public class MessageDialog extends JDialog {

    public MessageDialog(String title, String message) {
        // With no owner frame and modal set to false, the dialog does not block input to other
        // windows while it shows.
        super((java.awt.Frame) null, title, false);
        JLabel label = new JLabel(message);
        label.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        getContentPane().add(label, BorderLayout.CENTER);
        JButton ok = new JButton(Language.get("OK"));
        ok.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Disposing releases the dialog's native resources, so it cannot be shown again
                // after OK.
                dispose();
            }
        });
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(ok);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        // Packing must come before centering, since setLocationRelativeTo(null) centers the window
        // by the size that pack has just set.
        pack();
        setLocationRelativeTo(null);
    }
}
