package ia.var;

import com.ib.jolt.ref.contract.ContractID;

import riskenv.ia.TheoreticalPriceSet;

import var.ContractRiskRepository;

/**
 * Prices of contracts for the risk calculations, taken from the theoretical price sets of the
 * repository.
 */
public class PriceModel {
    private final ContractRiskRepository contractRiskRepo;

    public PriceModel(ContractRiskRepository contractRiskRepo) {
        this.contractRiskRepo = contractRiskRepo;
    }

    /** The theoretical price set of the contract; null when none is known. */
    public TheoreticalPriceSet getTheoreticalPrices(ContractID cid) {
        return contractRiskRepo == null ? null : contractRiskRepo.getTheoreticalPrices(cid);
    }

    /**
     * The underlying's midpoint from the contract's theoretical price set; Double.MAX_VALUE when
     * no set is known.
     */
    public double getUnderlyingPrice(ContractID cid) {
        TheoreticalPriceSet tp = getTheoreticalPrices(cid);
        return tp == null ? Double.MAX_VALUE : tp.getUnderlyingMidPrice();
    }
}
