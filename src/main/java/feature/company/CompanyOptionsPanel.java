/*
 * An empty public class; it holds no state and does nothing.
 */
package feature.company;

public class CompanyOptionsPanel {
}
