/*
 * Interface for sources of theoretical prices. It provides a count, single and multiple prices per
 * contract, and theoretical price sets for one contract or a whole portfolio, chosen by key,
 * expiry and portfolio type.
 */
package broker.riskfeed;

import com.ib.jolt.ref.contract.ContractID;
import com.ib.jolt.ref.time.Expiry;

import riskenv.ia.TheoreticalPriceSet;

public interface TheoreticalPriceProvider
{
    public abstract int size();

    public abstract Double getPrice(ContractID conid);

    public abstract Double[] getPrices(ContractID conid);

    public abstract TheoreticalPriceSet getPortfolioTheoreticalPrices(String key, Expiry expiry, PriceScanFeederIf.PortfolioTpsType tpsType);

    public abstract TheoreticalPriceSet getTheoreticalPrices(ContractID conid, String key, Expiry expiry, PriceScanFeederIf.PortfolioTpsType tpsType);
}
