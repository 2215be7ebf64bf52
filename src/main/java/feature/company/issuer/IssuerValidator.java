package feature.company.issuer;

/** Whether issuer data has anything to show. */
public class IssuerValidator {
	/** True when there is no issuer data or it holds no value. */
	public static boolean isEmpty(IssuerData data) {
		return data == null || data.hasNoValue();
	}
}
