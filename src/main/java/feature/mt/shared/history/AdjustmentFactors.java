package feature.mt.shared.history;

/** The factors prices are scaled by for splits, dividends and issues; 1 leaves a price as it is. */
public class AdjustmentFactors {
	private final double splitFactor;
	private final double dividendFactor;
	private final double issueFactor;

	public AdjustmentFactors(double splitFactor, double dividendFactor, double issueFactor) {
		this.splitFactor = splitFactor;
		this.dividendFactor = dividendFactor;
		this.issueFactor = issueFactor;
	}

	public double getSplitFactor() {
		return splitFactor;
	}

	public double getDividendFactor() {
		return dividendFactor;
	}

	public double getIssueFactor() {
		return issueFactor;
	}
}
