package feature.company.fundamentals.data;

/** A line of a statement: its tag (such as "NINC"), its label and how its values are formatted. */
public class LineItem {
	private final String tag;
	private final String label;
	private final ValueFormat formatter;

	public LineItem(String tag, String label, ValueFormat formatter) {
		this.tag = tag;
		this.label = label;
		this.formatter = formatter == null ? ValueFormat.DEFAULT : formatter;
	}

	public String getTag() {
		return tag;
	}

	public String getLabel() {
		return label;
	}

	public ValueFormat getFormatter() {
		return formatter;
	}
}
