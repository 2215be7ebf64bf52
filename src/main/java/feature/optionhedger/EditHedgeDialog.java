package feature.optionhedger;

import jclient.Contract2;

/**
 * Picks another option to write for a position: an option of the position's chain. The result is
 * null when the dialog is cancelled.
 */
public class EditHedgeDialog extends OptionPickerDialog {
    /**
     * @param quote      the position's contract, whose chain is listed
     * @param optionType '1' for calls, otherwise puts; not read, the whole chain is listed
     * @param current    the option to write picked so far
     */
    public EditHedgeDialog(Contract2 quote, char optionType, Contract2 current, Object owner) {
        super(quote, quote == null ? null : quote.getSymbol(), current, owner);
    }

    public Contract2 getResult() {
        return getSelectedOption();
    }
}
