/*
 * Declares an empty public class ContractOrderPanelAccess with no members.
 */
package pelbetec;

public class ContractOrderPanelAccess {
}
