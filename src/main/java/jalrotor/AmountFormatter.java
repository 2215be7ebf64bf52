package jalrotor;

import jutils.StringUtils;

/**
 * Cell text of account amounts: grouped with two decimals, whole quantities without decimals, and
 * an empty cell for an unset value.
 */
public class AmountFormatter {
    /**
     * A numeric text is grouped with two decimals; other text (already formatted, or a label) is
     * kept as it is.
     */
    public static String format(String value) {
        if (StringUtils.isEmpty(value)) {
            return "";
        }
        return StringUtils.isNumeric(value) ? StringUtils.formatAmount(jutils.NumberUtils.parseDouble(value)) : value;
    }

    public static String format(int quantity) {
        return StringUtils.formatShort(quantity);
    }

    /**
     * The amount converted to the base currency; when the conversion gives no value, the original
     * text is shown.
     */
    public static String formatConverted(double converted, String original) {
        return StringUtils.isInvalid(converted) ? format(original) : StringUtils.formatAmount(converted);
    }
}
