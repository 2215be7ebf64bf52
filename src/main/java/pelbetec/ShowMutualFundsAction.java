/*
 * Declares ShowMutualFundsAction with no members, so it carries no behaviour.
 */
package pelbetec;

public class ShowMutualFundsAction {
}
