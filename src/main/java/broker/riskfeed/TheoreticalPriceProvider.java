package broker.riskfeed;

import com.ib.jolt.ref.contract.ContractID;
import com.ib.jolt.ref.time.Expiry;

import riskenv.ia.TheoreticalPriceSet;

/**
 * Source of theoretical prices per contract and per portfolio, by key, expiry and TPS type.
 */
public interface TheoreticalPriceProvider
{
    public abstract int size();

    public abstract Double getPrice(ContractID contractid);

    public abstract Double[] getPrices(ContractID contractid);

    public abstract TheoreticalPriceSet getPortfolioTheoreticalPrices(String s, Expiry expiry, PriceScanFeederIf.PortfolioTpsType porfoliotpstype);

    public abstract TheoreticalPriceSet getTheoreticalPrices(ContractID contractid, String s, Expiry expiry, PriceScanFeederIf.PortfolioTpsType porfoliotpstype);
}
