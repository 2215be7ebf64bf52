package feature.company.ratios;

/** Told when the ratios of a company change. */
public interface RatiosListener {
	void onRatiosChanged(RatiosPeriod period);
}
