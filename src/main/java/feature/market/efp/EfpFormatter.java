package feature.market.efp;

public class EfpFormatter {
}
