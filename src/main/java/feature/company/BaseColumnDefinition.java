/*
 * A public class with no members; it carries no state or behaviour.
 */
package feature.company;

public class BaseColumnDefinition {
}
