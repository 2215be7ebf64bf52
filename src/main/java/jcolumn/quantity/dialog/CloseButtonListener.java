package jcolumn.quantity.dialog;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The Close button of the account information dialog: hides the dialog. */
public class CloseButtonListener implements ActionListener
{
    final Window owner;

    CloseButtonListener(Window owner)
    {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e)
    {
        owner.setVisible(false);
    }
}
