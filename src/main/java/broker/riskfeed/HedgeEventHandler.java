/*
 * Listens for hedge outcomes for one portfolio. Errors are logged as warnings and forwarded to the
 * RiskNav adapter as hedge order creation errors; ready notices are only logged at debug level.
 */
package broker.riskfeed;

import com.ib.jolt.ref.contract.ContractID;
import com.ib.jolt.util.LogWriter;

import feature.hedgesvc.HedgeError;
import feature.hedgesvc.HedgeInfo;
import feature.hedgesvc.HedgeListener;

import riskenv.IaTraderIf;
import riskenv.RiskNavAdapterIf;
import riskenv.ia.PortfolioIf;

class HedgeEventHandler implements HedgeListener {

    final PortfolioIf account;
    final TraderAdapter service;
    final String accountName;
    final RiskNavAdapterIf riskNavAdapter;

    HedgeEventHandler(TraderAdapter service, PortfolioIf account, String accountName, RiskNavAdapterIf riskNavAdapter) {
        this.service = service;
        this.account = account;
        this.accountName = accountName;
        this.riskNavAdapter = riskNavAdapter;
    }

    @Override
    public void onHedgeError(HedgeInfo hedge, HedgeError error) {
        // The conid stays INVALID_CONID when an error arrives without a hedge, so the adapter
        // still receives a report.
        ContractID conid = ContractID.INVALID_CONID;

        if (hedge == null)
            LogWriter.Warn(this, new Object[]{"Hedge Error", error.getCode(), account.getName(), accountName, error.getMessage()});
        else {
            LogWriter.Warn(this, new Object[]{"Hedge Error", error.getCode(), account.getName(), accountName, hedge.getContract().getConid(), hedge.getContract().getDisplayName(), hedge.getQuantity(), hedge.getPrice(), error.getMessage()});
            conid = new ContractID(hedge.getContract().getConid());
        }

        // The error code is mapped onto IaTraderIf.HedgeOrderErrorCode by enum constant name;
        // valueOf throws IllegalArgumentException if that enum has no constant with the same name.
        IaTraderIf.HedgeOrderErrorCode cr = IaTraderIf.HedgeOrderErrorCode.valueOf(error.getCode().name());
        riskNavAdapter.reportHedgeOrderCreationError(conid, cr, error.getMessage(), account.getName());
    }

    @Override
    public void onHedgeReady(HedgeInfo hedge) {
        // The hedge must be non-null here, since its contract is read unconditionally.
        LogWriter.Debug(this, new Object[]{"Hedge Ready", account.getName(), hedge.getContract().getConid(), hedge.getContract().getDisplayName(), hedge.getQuantity(), hedge.getPrice()});
    }

}
