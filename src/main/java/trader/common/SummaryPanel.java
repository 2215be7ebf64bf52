package trader.common;

public class SummaryPanel {
}
