package feature.blotter;

import java.util.HashMap;
import java.util.Map;

import talrenex.ContractPoller;
import talrenex.ReportKey;

/**
 * The session's execution report models by the key of the execution they belong to; the blotter's
 * order dialog looks the leg reports of a combo execution up here.
 */
public class ExecutionReports {
	private final Map models = new HashMap();

	/** The leg report model of the key's execution; null when none is kept. */
	public synchronized ContractPoller findLegModel(ReportKey key) {
		return (ContractPoller) models.get(key);
	}
}
