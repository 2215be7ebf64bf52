package riskfeed.api;

/**
 * One scenario of a scenario risk measure: its id, type and the attributes it moves.
 */
public interface RiskScenarioITF {
    int getScenarioId();

    Object getScenarioType();

    int getNumEAD();

    ExtendedAttributeDescriptor getEADByIndex(int index);

    Object getExtendedAttributeByIndex(int index);
}
