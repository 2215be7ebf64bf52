package talrenex;

public class WriteTradeCollector {
}
