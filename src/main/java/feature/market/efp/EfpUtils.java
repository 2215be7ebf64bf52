package feature.market.efp;

public class EfpUtils {
}
