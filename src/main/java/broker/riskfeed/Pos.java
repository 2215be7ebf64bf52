/*
 * Declares a class with no members; instances hold no data at all.
 */
package broker.riskfeed;

public class Pos {
}
