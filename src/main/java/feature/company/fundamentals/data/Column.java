package feature.company.fundamentals.data;

/** A column of a statement grid, with its category code, date and an optional warning. */
public class Column {
	private final Info category;
	private final String description;
	private final ColumnDate date;
	private final String warning;
	private final Info warningInfo;

	public Column(Info category, String description, ColumnDate date, String warning, Info warningInfo) {
		this.category = category;
		this.description = description;
		this.date = date;
		this.warning = warning;
		this.warningInfo = warningInfo;
	}

	public Info getCategory() {
		return category;
	}

	public String getDescription() {
		return description;
	}

	public ColumnDate getDate() {
		return date;
	}

	public String getWarning() {
		return warning;
	}

	public Info getWarningInfo() {
		return warningInfo;
	}

	/** A code with its text, such as "UPD" for an updated column. */
	public static class Info {
		private final String code;
		private final String text;

		public Info(String code, String text) {
			this.code = code;
			this.text = text;
		}

		public String getCode() {
			return code;
		}

		public String getText() {
			return text;
		}
	}
}
