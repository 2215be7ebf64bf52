package trader.common.qfilter;

public class FilterEvent {
}
