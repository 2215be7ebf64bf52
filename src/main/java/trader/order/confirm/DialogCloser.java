/*
 * Runnable that closes the dialog JtsThemes holds for the given holder, if one is open, and then
 * clears that reference so a later run does nothing.
 */
package trader.order.confirm;

import trader.configuration.gui.MessageBox;

class DialogCloser implements Runnable {
    final JtsThemes holder;

    DialogCloser(final JtsThemes holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        final MessageBox dialog = JtsThemes.getDialog(this.holder);
        if (dialog != null) {
            this.holder.close(JtsThemes.getDialog(this.holder));
            JtsThemes.setDialog(this.holder, null);
        }
    }
}
