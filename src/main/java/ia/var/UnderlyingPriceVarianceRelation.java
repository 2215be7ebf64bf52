package ia.var;

public class UnderlyingPriceVarianceRelation {
}
