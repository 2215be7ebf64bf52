/*
 * No fields or methods are declared, so instances hold no settings.
 */
package belvalio;

public class SearchSettings {
}
