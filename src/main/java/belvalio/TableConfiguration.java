/*
 * Declares a public class with no members; its only constructor is the default one.
 */
package belvalio;

public class TableConfiguration {
}
