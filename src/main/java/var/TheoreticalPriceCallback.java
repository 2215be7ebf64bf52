package var;

public class TheoreticalPriceCallback {
}
