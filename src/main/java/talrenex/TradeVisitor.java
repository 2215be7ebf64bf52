package talrenex;

public interface TradeVisitor {
}
