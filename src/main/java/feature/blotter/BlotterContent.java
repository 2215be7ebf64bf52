/*
 * Declares no members; it is the type BlotterPanel.getContent returns.
 */
package feature.blotter;

public class BlotterContent {
}
