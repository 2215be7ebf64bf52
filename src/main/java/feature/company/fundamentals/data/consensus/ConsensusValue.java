package feature.company.fundamentals.data.consensus;

/** One named consensus figure, such as "High" or "Mean". */
public class ConsensusValue {
	private final String name;

	public ConsensusValue(String name, String value) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
