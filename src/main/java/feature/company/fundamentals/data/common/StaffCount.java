package feature.company.fundamentals.data.common;

/** Number of employees, as of a date. */
public class StaffCount {
	private final String count;
	private final String asOf;

	public StaffCount(String count, String asOf) {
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
