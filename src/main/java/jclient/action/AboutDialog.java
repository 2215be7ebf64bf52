/*
 * Builds a small about box owned by the menu's window. It has a centred label with the branding's
 * product name, an OK button that disposes it, and a title joining the localised word for About
 * with that name. The constructor lays the dialog out, and open then sizes, places and shows it.
 */
package jclient.action;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

import jclient.AppContext;

import ji18n.Language;

/**
 * The Help menu's about box: the branding's product name and an OK button.
 */
public class AboutDialog extends JDialog implements ActionListener {

    public AboutDialog(HelpMenu menu) {
        // The dialog's owner is the window that holds the menu.
        super(SwingUtilities.getWindowAncestor(menu));
        String product = AppContext.getInstance().getBranding().getProductName();
        setTitle(Language.get("About") + " " + product);
        JLabel label = new JLabel(product, SwingConstants.CENTER);
        label.setBorder(BorderFactory.createEmptyBorder(20, 40, 20, 40));
        JButton ok = new JButton(Language.get("OK"));
        ok.addActionListener(this);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.CENTER));
        buttons.add(ok);
        getContentPane().add(label, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        // Enter presses OK, and closing the window disposes the dialog just as OK does.
        getRootPane().setDefaultButton(ok);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
    }

    /** Shows the dialog centred on its owner; a modal one blocks until closed. */
    public void open(boolean modal) {
        setModal(modal);
        // Packing comes before centring so that setLocationRelativeTo works with the final size.
        pack();
        setLocationRelativeTo(getOwner());
        setVisible(true);
    }

    public void actionPerformed(ActionEvent e) {
        dispose();
    }
}
