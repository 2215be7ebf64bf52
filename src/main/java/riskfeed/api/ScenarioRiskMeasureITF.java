/*
 * Empty interface for a scenario risk measure; it declares no methods.
 */
package riskfeed.api;

public interface ScenarioRiskMeasureITF {
}
