package jalrorio;

import ji18n.Language;

/**
 * Labels of the actions of a stock leg, by action: 0 buy, 1 sell, 2 short sale.
 */
public class ComboLegLabels {
    public static final String[] SHORT_LABELS = {
        Language.get("SHORT_LABELS_BUY"), Language.get("SHORT_LABELS_SELL"), Language.get("SHORT_LABELS_SHORT")
    };

    public static final String[] LONG_LABELS = {
        Language.get("LONG_LABELS_BUY"), Language.get("LONG_LABELS_SELL"), Language.get("LONG_LABELS_SHORT")
    };
}
