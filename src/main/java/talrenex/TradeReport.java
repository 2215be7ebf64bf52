package talrenex;

public class TradeReport {
}
