package talrenex;

public class TradeStore {
}
