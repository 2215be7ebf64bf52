/*
 * Builds a small dialog that shows its title as a label, with Print and Cancel buttons
 * right-aligned below. Subclasses supply canPrint and doPrint. Print goes through onPrint, which
 * runs doPrint only when canPrint returns true and closes the dialog in either case. Cancel only
 * closes it.
 */
package toolkit.print;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

import ji18n.Language;

/**
 * Asks whether to print what the subclass prints: Print runs doPrint when canPrint allows it and
 * closes the dialog; Cancel closes it.
 */
public abstract class PrintDialog extends JDialog {
    public PrintDialog(JFrame owner, Object settings, Object title, boolean modal) {
        // A null title becomes an empty string, so the label then shows no text.
        super(owner, title == null ? "" : title.toString(), modal);
        JButton print = new JButton(Language.get("Print"));
        JButton cancel = new JButton(Language.get("Cancel"));
        print.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                onPrint();
            }
        });
        cancel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                dispose();
            }
        });
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(print);
        buttons.add(cancel);
        getContentPane().add(new JLabel(getTitle()), BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        pack();
        // Packing comes first so that setLocationRelativeTo centers the dialog at its final size.
        setLocationRelativeTo(owner);
    }

    protected void onPrint() {
        if (canPrint()) {
            doPrint();
        }
        dispose();
    }

    protected abstract void doPrint();

    protected abstract boolean canPrint();
}
