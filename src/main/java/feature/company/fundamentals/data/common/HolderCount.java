package feature.company.fundamentals.data.common;

/** Number of shareholders, as of a date. */
public class HolderCount {
	private final String count;
	private final String asOf;

	public HolderCount(String count, String asOf) {
		this.count = count;
		this.asOf = asOf;
	}

	public String getCount() {
		return count;
	}

	public String getAsOf() {
		return asOf;
	}
}
