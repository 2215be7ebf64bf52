package feature.company.issuer;

import jutils.StringUtils;

/**
 * The fundamentals of a bond's issuer: book value, debt outstanding, equity market cap and
 * tangible book value. Double.MAX_VALUE marks a value the issuer data does not hold.
 */
public class IssuerData {
	private final double bookValue;
	private final double debtOutstanding;
	private final double equityMarketCap;
	private final double tangibleBookValue;

	public IssuerData(double bookValue, double debtOutstanding, double equityMarketCap, double tangibleBookValue) {
		this.bookValue = bookValue;
		this.debtOutstanding = debtOutstanding;
		this.equityMarketCap = equityMarketCap;
		this.tangibleBookValue = tangibleBookValue;
	}

	public double getBookValue() {
		return bookValue;
	}

	public String getBookValueText() {
		return text(bookValue);
	}

	public double getDebtOutstanding() {
		return debtOutstanding;
	}

	public String getDebtOutstandingText() {
		return text(debtOutstanding);
	}

	public double getEquityMarketCap() {
		return equityMarketCap;
	}

	public String getEquityMarketCapText() {
		return text(equityMarketCap);
	}

	public double getTangibleBookValue() {
		return tangibleBookValue;
	}

	public String getTangibleBookValueText() {
		return text(tangibleBookValue);
	}

	/** True when no value is set. */
	boolean hasNoValue() {
		return !StringUtils.isValid(bookValue) && !StringUtils.isValid(debtOutstanding)
				&& !StringUtils.isValid(equityMarketCap) && !StringUtils.isValid(tangibleBookValue);
	}

	private static String text(double value) {
		return StringUtils.isValid(value) ? StringUtils.format(value) : "";
	}
}
