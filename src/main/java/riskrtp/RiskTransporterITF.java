package riskrtp;

import java.util.Properties;

import com.ib.jolt.ref.contract.ContractID;

/**
 * The connection to the risk server: ready once authenticated, with observers of its progress.
 */
public interface RiskTransporterITF {
    boolean isReady();

    void addRiskTransporterObserver(RiskTransporterObserverITF observer);

    void removeRiskTransporterObserver(RiskTransporterObserverITF observer);

    /**
     * The server's "URL" and the headers that authenticate a request; null when there is none.
     */
    Properties getAuthenticatedURL();

    void resetAuthentication();

    /**
     * The metrics of these contracts are no longer needed.
     */
    void notRequiredRiskMetrics(ContractID[] conids);
}
