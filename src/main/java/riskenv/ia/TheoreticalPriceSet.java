package riskenv.ia;

public class TheoreticalPriceSet {
}
