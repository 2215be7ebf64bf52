package riskfeed.api;

public interface RiskMeasureITF {
}
