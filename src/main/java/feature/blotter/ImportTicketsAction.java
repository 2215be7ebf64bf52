/*
 * Declares no members, so it holds no state or behaviour.
 */
package feature.blotter;

public class ImportTicketsAction {
}
