/*
 * Declares an empty public class CreateContractOrderAction with no members.
 */
package pelbetec;

public class CreateContractOrderAction {
}
