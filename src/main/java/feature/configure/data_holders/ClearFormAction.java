/*
 * Resets an OrderForm to a blank order. The symbol, quantity, price and account fields are
 * emptied, the side selector is reset and the type selector goes back to its first entry. Each
 * part of the form is reached through OrderForm's static accessors.
 */
package feature.configure.data_holders;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class ClearFormAction extends AbstractAction {
    final OrderForm form;

    ClearFormAction (final OrderForm form, final String text) {
        super (text);
        this.form = form;
    }

    public void actionPerformed (final ActionEvent e) {
        OrderForm.getSymbolField (form).setText ("");
        OrderForm.getQuantityField (form).setText ("");
        OrderForm.getPriceField (form).setText ("");
        OrderForm.getAccountField (form).setText ("");
        OrderForm.getSideSelector (form).reset ();
        OrderForm.getTypeSelector (form).selectIndex (0);
    }
}
