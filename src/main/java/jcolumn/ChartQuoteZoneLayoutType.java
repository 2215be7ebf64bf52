package jcolumn;

public class ChartQuoteZoneLayoutType {
}
