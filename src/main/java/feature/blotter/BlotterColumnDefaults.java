package feature.blotter;

import jcolumn.TradingLayoutType;

/**
 * The columns a blotter layout falls back to: the trade's contract columns as main columns, the
 * blotter's order columns as extra ones, and its header and footer columns among the fixed ones.
 */
public class BlotterColumnDefaults {
	static final int HEADER_COLUMN = 3024;
	static final int FOOTER_COLUMN = 3302;

	static int[] mainColumns() {
		return TradingLayoutType.DEFAULT_TRADE_IDS;
	}

	static int[] extraColumns() {
		return BlotterLayoutTypes.ORDER_IDS;
	}

	/**
	 * The fixed column ids with the header and footer columns added where they are missing.
	 */
	static int[] adjustWidths(int[] ids) {
		int[] result = ids;
		int[] fixed = { HEADER_COLUMN, FOOTER_COLUMN };
		for (int i = 0; i < fixed.length; i++) {
			boolean found = false;
			for (int j = 0; j < result.length; j++) {
				if (result[j] == fixed[i]) {
					found = true;
				}
			}
			if (!found) {
				int[] grown = new int[result.length + 1];
				System.arraycopy(result, 0, grown, 0, result.length);
				grown[result.length] = fixed[i];
				result = grown;
			}
		}
		return result;
	}
}
