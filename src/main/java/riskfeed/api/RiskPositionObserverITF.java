package riskfeed.api;

public interface RiskPositionObserverITF {
}
