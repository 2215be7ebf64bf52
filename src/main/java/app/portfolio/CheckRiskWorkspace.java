/*
 * Declares an empty class with no fields or methods.
 */
package app.portfolio;

public class CheckRiskWorkspace {
}
