package feature.company.fundamentals.data;

/** The date of a statement column: its text, an optional qualifier and the period it covers. */
public class ColumnDate {
	private final String text;
	private final String qualifier;
	private final Period period;

	public ColumnDate(String text, String qualifier, String periodLabel) {
		this.text = text;
		this.qualifier = qualifier;
		this.period = new Period(periodLabel);
	}

	public String getText() {
		return text;
	}

	public String getQualifier() {
		return qualifier;
	}

	public Period getPeriod() {
		return period;
	}

	public static class Period {
		private final String label;

		public Period(String label) {
			this.label = label;
		}

		public String getLabel() {
			return label;
		}
	}
}
