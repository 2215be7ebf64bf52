/*
 * Share counts kept as text, together with the date they hold for.
 */
package feature.company.fundamentals.data.common;

/** Shares outstanding and float, as of a date. */
public class ShareCount {
	private final String outstanding;
	/**
	 * Named floating because float is a Java keyword; getFloat returns it.
	 */
	private final String floating;
	private final String asOf;

	public ShareCount(String outstanding, String floating, String asOf) {
		this.outstanding = outstanding;
		this.floating = floating;
		this.asOf = asOf;
	}

	public String getOutstanding() {
		return outstanding;
	}

	public String getFloat() {
		return floating;
	}

	public String getAsOf() {
		return asOf;
	}
}
