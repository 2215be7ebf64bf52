package riskrtp;

import java.util.List;
import java.util.Map;

/**
 * Told when the risk transporter finishes its initialisation, and when scenarios or metrics have
 * been downloaded.
 */
public interface RiskTransporterObserverITF {
    void onRiskScenarioDownloaded(List list);

    void onRiskMetricsDownloaded(Map map);

    void initFailed(String errorMessage);

    void initDone();
}
