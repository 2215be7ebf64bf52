package feature.company.fundamentals.data;

import java.text.DecimalFormat;

/**
 * Formats the numeric text of a value with grouping and at most the given number of decimals, so
 * that zero reads "0". Text that is not a number is kept as it is; null gives "".
 */
public class ValueFormat {
	public static final ValueFormat DEFAULT = new ValueFormat(2);

	private final int decimals;

	public ValueFormat(int decimals) {
		this.decimals = decimals;
	}

	public String format(String value) {
		if (value == null)
			return "";
		try {
			double number = Double.parseDouble(value.trim());
			StringBuffer pattern = new StringBuffer("#,##0");
			if (decimals > 0) {
				pattern.append('.');
				for (int i = 0; i < decimals; i++)
					pattern.append('#');
			}
			return new DecimalFormat(pattern.toString()).format(number);
		} catch (NumberFormatException e) {
			return value;
		}
	}
}
