package feature.company.fundamentals.data.consensus;

/** One named consensus figure, such as "High" or "Mean". */
public class ConsensusValue {
	private final String name;
	private final String value;

	public ConsensusValue(String name, String value) {
		this.name = name;
		this.value = value;
	}

	public String getValue() {
		return value;
	}

	public String getName() {
		return name;
	}
}
