package feature.market;

public class ScaledMarket {
}
