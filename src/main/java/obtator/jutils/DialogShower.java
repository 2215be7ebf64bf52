/*
 * Shows the held dialog when run, so it can be passed to SwingUtilities.invokeLater or
 * invokeAndWait.
 */
package obtator.jutils;

import javax.swing.JDialog;

class DialogShower implements Runnable
{
    final JDialog dialog;

    DialogShower(JDialog dialog)
    {
        this.dialog = dialog;
    }

    public void run()
    {
        dialog.setVisible(true);
    }
}
