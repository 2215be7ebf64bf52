/*
 * An empty public class that defines no state and no behaviour.
 */
package feature.company;

public class CompanyDescriptionColumn {
}
