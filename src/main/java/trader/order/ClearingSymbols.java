package trader.order;

public class ClearingSymbols {
}
