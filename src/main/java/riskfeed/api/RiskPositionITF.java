package riskfeed.api;

public interface RiskPositionITF {
}
