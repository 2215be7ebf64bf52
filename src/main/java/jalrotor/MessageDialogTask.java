/*
 * Shows a message on the listener's balance field, built from a localized text with the input
 * field's current text as its single argument.
 */
package jalrotor;

import ji18n.Language;

import jutils.StringUtils;

class MessageDialogTask implements Runnable {
    final PositionListener owner;
    
    MessageDialogTask(PositionListener listener)
    {
        owner = listener;
    }

    public void run()
    {
        StringUtils.showMessage(owner.balanceField, StringUtils.format(Language.get("Dvp_Inf_7"), new String[] {
            BalanceField.getInputField(owner.balanceField).getText()
        }));
    }
}
