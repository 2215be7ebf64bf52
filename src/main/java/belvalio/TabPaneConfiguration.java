/*
 * Declares a public class with no members, so its instances hold no state.
 */
package belvalio;

public class TabPaneConfiguration {
}
