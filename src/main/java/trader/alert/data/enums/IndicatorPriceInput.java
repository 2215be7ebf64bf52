package trader.alert.data.enums;

import javax.swing.JComboBox;

import ji18n.Language;

/** The bar price an indicator is computed from; its ordinal is the value the graph settings store. */
public enum IndicatorPriceInput {
    CLOSE("Close"),
    OPEN("Open"),
    HIGH("High"),
    LOW("Low");

    private final String key;

    IndicatorPriceInput(String key) {
        this.key = key;
    }

    /** Fills the combo with the inputs in ordinal order, so a combo index is the stored value. */
    public static void fillCombo(JComboBox combo) {
        combo.removeAllItems();
        for (IndicatorPriceInput input : values()) {
            combo.addItem(Language.get(input.key));
        }
    }
}
