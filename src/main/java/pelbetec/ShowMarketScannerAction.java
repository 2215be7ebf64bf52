package pelbetec;

public class ShowMarketScannerAction {
}
