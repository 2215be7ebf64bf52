/*
 * The raw text of one statement cell, which FundamentalsData keys by line, date type and column.
 */
package feature.company.fundamentals.data;

public class CellValue {
	private final String value;

	public CellValue(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}
}
