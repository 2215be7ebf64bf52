package talrenex;

public class RolloverTradeCollector {
}
