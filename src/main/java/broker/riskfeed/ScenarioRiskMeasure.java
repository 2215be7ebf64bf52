package broker.riskfeed;

import com.ib.jolt.ref.contract.ContractID;

import java.math.BigDecimal;

import jmarketrules.MarketRule;
import riskfeed.api.RiskMeasureITF;
import riskfeed.api.RiskScenarioITF;
import riskfeed.api.ScenarioRiskMeasureITF;
import riskfeed.refimpl.ExtAttrSeqMapImplBase;

/**
 * Contains several risk measures calculated after applying some scenario.
 *
 */
public class ScenarioRiskMeasure implements ScenarioRiskMeasureITF
{
    private final RiskMeasureITF[] measures;
    private final ContractID contractId;

    ContractID getContractId()
    {
        return contractId;
    }

    /**
     * Constructor stores the contract id to which this risk tree refers to. It
     * also stores the list of risk measures due to the particular scenarios. The
     * elements are ordered according to their occurrence in the scenario
     * representation.
     *
     * @param contractId
     *            The contract to which this risk tree refers to.
     * @param risks The list of risk measures.
     */
    public ScenarioRiskMeasure(final ContractID contractId,
            final RiskMeasureITF[] risks)
    {
        this.contractId = contractId;
        this.measures = risks;
    }

    /* (non-Javadoc)
     * @see riskfeed.api.ScenarioRiskMeasureITF#getAllScenarioIDs()
     */
    public int[] getAllScenarioIDs()
    {
        // The scenario set is read from the shared RiskContext on every call, so ids and order
        // follow whatever set is current, not the one in force when the measures were stored.
        final ScenarioSet scenarios = RiskContext.getInstance().getScenarioSet();
        // With no scenario set loaded, callers get null rather than an empty array.
        if(scenarios == null)
            return null;
        return scenarios.getScenarioIds();
    }

    /* (non-Javadoc)
     * @see riskfeed.api.ScenarioRiskMeasureITF#getRiskScenario(int)
     */
    public RiskScenarioITF getRiskScenario(final int scenarioId)
    {
        final ScenarioSet scenarios = RiskContext.getInstance().getScenarioSet();
        if(scenarios == null)
            return null;
        return scenarios.getScenario(scenarioId);
    }

    /* (non-Javadoc)
     * @see riskfeed.api.ScenarioRiskMeasureITF#getRiskMetrics(int)
     */
    public RiskMeasureITF getRiskMetrics(final int scenarioId)
    {
        RiskMeasureITF measure = null;
        final ScenarioSet scenarios = RiskContext.getInstance().getScenarioSet();
        if(scenarios == null)
            return measure;
        // Scenario ids are not array positions; the id is mapped to its position in the scenario
        // set, which must match the order of the measures array.
        final int index = scenarios.indexOf(scenarioId);
        // A negative index (unknown id) or an index past the stored measures yields null instead
        // of an exception; a null measures array also yields null.
        if (measures != null && index < measures.length && index >= 0)
        {
            measure = measures[index];
        }
        return measure;
    }

    /**
     * Returns a short description holding the number of risk measures.
     */
    public String describe()
    {
        return "ScearioRiskMeasure: " + measures.length;
    }

    /**
     * Returns a description of every scenario and its risk measure.
     */
    public String describeAll()
    {
        String desc = "ScearioRiskMeasure: " + measures.length;
        // Every scenario id must have a stored RiskMeasure, since the cast and describe() are
        // applied to the lookup result without a null check.
        int[] scenarioIds = getAllScenarioIDs();
        for (int i=0; scenarioIds != null && i < scenarioIds.length; i++) {
            desc += scenarioIds[i]+"-" + describeScenario(scenarioIds[i])+ ": " +
                  ((RiskMeasure)getRiskMetrics(scenarioIds[i])).describe()+"\n";
        }
        return desc;
    }

    /**
     * Returns the price and PNL of every scenario.
     */
    public String describePrices()
    {
        String desc = "ScearioRiskMeasure: " + measures.length + "\n";
        int[] scenarioIds = getAllScenarioIDs();
        for (int i=0; scenarioIds != null && i < scenarioIds.length; i++) {
        	// Assumes each stored measure extends ExtAttrSeqMapImplBase so the PRICE and PNL
        	// attributes can be read by name.
        	ExtAttrSeqMapImplBase metrics = (ExtAttrSeqMapImplBase)getRiskMetrics(scenarioIds[i]);
        	if (metrics == null)
        		continue;
        	desc += scenarioIds[i]+": " +
        			"Price=" + metrics.getExtendedAttributeByName("PRICE") +
        			" PNL=" + metrics.getExtendedAttributeByName("PNL") +
        			"\n";
        }
        return desc;
    }

    /**
     * Creates a copy of this scenario risk measure where each risk measure
     * has been scaled by a conversion factor.
     * @param factor The conversion factor.
     * @param rule The market rule passed on to each scaled risk measure.
     * @return A new scenario risk measure.
     */
    public ScenarioRiskMeasure adjusted(final BigDecimal factor,
                            final MarketRule rule)
    {
        // Builds a fresh array so this instance keeps its unscaled measures; the order, and so the
        // scenario mapping, is kept.
        final RiskMeasureITF[] scaledMeasures = new RiskMeasureITF[measures.length];
        for (int i = 0; i < measures.length; ++i)
        {
            scaledMeasures[i] = RiskMeasure.scaled(measures[i], factor, rule);
        }
        return new ScenarioRiskMeasure(contractId, scaledMeasures);
    }

    /**
     * Returns a String represetntation of the specified scenario
     *
     * @param scenarioId  Scenario id.
     * @return A String represetntation of the specified scenario
     *
     */
    public String describeScenario(final int scenarioId)
    {
        RiskScenarioITF scenario = getRiskScenario(scenarioId);
        // Requires the scenario id to exist in the current scenario set, since a missing scenario
        // gives null here.
        String description = contractId + " ScenarioID " + scenario.getScenarioId() +
        		        "Type " + scenario.getScenarioType().toString() + " ";
        for (int i = 0; i < scenario.getNumEAD(); i++)
        {
            description += scenario.getEADByIndex(i).getName() + "=";
            Object value = scenario.getExtendedAttributeByIndex(i);
            // Attribute values may be null and are printed as the word null.
            description += value == null ? "null " : value.toString() + " ";
        }

        return description;
    }

}
