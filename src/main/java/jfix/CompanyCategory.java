/*
 * Adds nothing to OrderDefinition; ClassificationResponse keeps these as its categories.
 */
package jfix;

public class CompanyCategory extends OrderDefinition {
}
