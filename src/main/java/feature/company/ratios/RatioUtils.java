package feature.company.ratios;

import jutils.StringUtils;

public class RatioUtils {
    /** Whether a ratio's text holds a value to show: it is not empty. */
    public static boolean isValid(String text) {
        return StringUtils.isNotEmpty(text == null ? null : text.trim());
    }
}
