package feature.company.ratios;

import jclient.Contract2;

/** Which contracts have company ratios: stocks. */
public class RatioEligibility {
	public static boolean isEligible(Contract2 contract) {
		return contract != null && contract.isStock();
	}
}
