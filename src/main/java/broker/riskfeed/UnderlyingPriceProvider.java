/*
 * Prices a contract's underlying for the risk model. It finds the underlying id from the
 * theoretical prices or, failing that, from the contract cache. It then asks the owner's price
 * source for that id's midpoint and falls back on the theoretical set's underlying midpoint.
 */
package broker.riskfeed;

import com.ib.jolt.ref.contract.ContractID;

import jclient.Contract2;

import riskenv.ia.TheoreticalPriceSet;

import app.portfolio.AppServices;
import ia.var.PriceModel;

import var.ContractRiskRepository;

// Calculate the underlying price based on its midpoint price.
class UnderlyingPriceProvider extends PriceModel
{
    final RiskPositionImpl owner;

    UnderlyingPriceProvider(
            final RiskPositionImpl owner,
            final ContractRiskRepository contractRiskRepo)
    {
        super(contractRiskRepo);
        this.owner = owner;
    }

    @Override
	public double getUnderlyingPrice(final ContractID cid)
    {
        // Stays at the invalid id when neither theoretical prices nor a cached contract exist.
        ContractID underlyingConid = ContractID.INVALID_CONID;
        TheoreticalPriceSet tp = getTheoreticalPrices(cid);
        final Contract2 contract =
                AppServices.getInstance().getDataServices().getContractCache()
                        .getContract(cid.getConid());
        if (tp != null)
        {
            tp = getTheoreticalPrices(cid);
            underlyingConid = tp.getUnderlyingConid();
        }
        else if (contract != null)
        {
            final int underlying = contract.getUnderlyingConid();
            // A contract without a positive underlying conid is treated as its own underlying, so
            // its own midpoint is used.
            underlyingConid = (underlying > 0)
                              ? new ContractID(underlying)
                              : cid;
        }

        // Prefer the price source's midpoint for the underlying; if it is not
        // available, fall back on the underlying midpoint of the theoretical
        // price set.
        double px = Double.MAX_VALUE;
        if (underlyingConid.getConid() > 0)
        {
            px = RiskPositionImpl.getPriceSource(owner)
                        .getMidPoint(underlyingConid);
            // A NaN midpoint means the source has no usable price, so the code falls through to
            // the theoretical set.
            if (!Double.isNaN(px))
            {
                return px;
            }
        }
        if (tp == null)
        {
            // Without theoretical prices, px is returned as it stands: NaN from the price source,
            // or Double.MAX_VALUE when no positive underlying id was found.
            return px;
        }
        return tp.getUnderlyingMidPrice();
    }    // getUnderlyingPrice
}
