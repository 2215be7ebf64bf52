package feature.company.fundamentals.data;

/** The statement kind, such as income, balance sheet or cash flow. */
public class EntryType {
	private final String name;

	public EntryType(String name) {
		this.name = name;
	}

	public String toString() {
		return name;
	}
}
