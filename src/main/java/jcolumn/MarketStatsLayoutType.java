package jcolumn;

public class MarketStatsLayoutType {
}
