/*
 * Declares an empty public class with no members at all.
 */
package feature.company;

public class CompanyNameColumn {
}
