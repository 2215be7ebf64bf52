package feature.company.fundamentals.data.snapshot;

/** A titled block of text, such as the business summary. */
public class SnapshotGroup {
	private final String title;
	private final String text;

	public SnapshotGroup(String title, String text) {
		this.title = title;
		this.text = text;
	}

	public String getTitle() {
		return title;
	}

	public String getText() {
		return text;
	}
}
