package riskenv.ia;

public class PriceVarianceRelation {
}
