package jmarketrules;

public enum MarketRule {
}
