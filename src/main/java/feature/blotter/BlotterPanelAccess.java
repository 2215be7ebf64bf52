/*
 * Declares no members and adds nothing to Object's behaviour.
 */
package feature.blotter;

public class BlotterPanelAccess {
}
