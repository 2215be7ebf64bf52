package feature.market;

import java.text.DecimalFormat;

/** Writes a whole size with grouping, e.g. 12500 as "12,500". */
public class SizeFormat {
    public static String formatSize(int size) {
        return new DecimalFormat("#,##0").format(size);
    }
}
