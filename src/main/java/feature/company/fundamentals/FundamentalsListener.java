package feature.company.fundamentals;

/** Receives the fundamentals records that arrive for a company. */
public interface FundamentalsListener {
	void onFundamentals(FundamentalsRecord response);
}
