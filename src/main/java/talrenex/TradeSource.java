package talrenex;

public interface TradeSource {
}
