package feature.company.fundamentals.data.snapshot;

/** A classification value under its category, such as a sector name. */
public class SnapshotItem {
	private final String category;
	private final String value;

	public SnapshotItem(String category, String value) {
		this.category = category;
		this.value = value;
	}

	public String getCategory() {
		return category;
	}

	public String getValue() {
		return value;
	}
}
