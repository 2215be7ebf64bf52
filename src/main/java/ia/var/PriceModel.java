package ia.var;

import var.ContractRiskRepository;

public class PriceModel {
    public PriceModel(ContractRiskRepository contractRiskRepo) {
    }
}
