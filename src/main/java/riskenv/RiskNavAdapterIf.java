package riskenv;

import app.portfolio.ProviderData;

import com.ib.jolt.ref.contract.ContractID;

import javax.swing.JPanel;

/**
 * The risk navigator as the trading client sees it; the risk navigator registers its
 * implementation with the Directory when it is loaded.
 */
public interface RiskNavAdapterIf {
    /**
     * False while the navigator is too busy to take contract risk changes.
     */
    boolean isReadyForContractRiskChangedEvents();

    void onVisibilityChanged(boolean visible);

    JPanel createTpsContentPane(ProviderData real, ProviderData whatIf);

    void reportHedgeOrderCreationError(ContractID conid, IaTraderIf.HedgeOrderErrorCode code, String message, String account);
}
