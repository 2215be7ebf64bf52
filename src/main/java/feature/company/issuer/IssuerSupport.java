package feature.company.issuer;

import jclient.Contract2;

import jfix.OrderType;

/** Which contracts have issuer fundamentals: bonds. */
public class IssuerSupport {
	public static boolean isSupported(Contract2 contract) {
		return contract != null && contract.secType() == OrderType.BOND;
	}
}
