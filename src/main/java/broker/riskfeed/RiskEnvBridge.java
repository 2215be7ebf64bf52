/*
 * A class with no members, carrying no state and performing no work.
 */
package broker.riskfeed;

public class RiskEnvBridge {
}
