/*
 * Carries no data; SelectorListener.selectionChanged takes it as its event argument.
 */
package feature.selector;

public class SelectorEvent {
}
