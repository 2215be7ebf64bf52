/*
 * Declares an empty class; instances offer only the methods inherited from Object.
 */
package broker.riskfeed;

public class RiskFeedOwner {
}
