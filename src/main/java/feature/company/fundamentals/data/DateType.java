package feature.company.fundamentals.data;

/** The period kind of a statement column, such as annual or interim. */
public class DateType {
	private final String name;

	public DateType(String name) {
		this.name = name;
	}

	public String toString() {
		return name;
	}
}
