/*
 * An empty class with no members of its own, so it carries no settings values.
 */
package belvalio;

public class DividendsSettings {
}
