/*
 * Holds only a nested enum of three bond kinds, including NONE.
 */
package feature.ctt;

public class BondTypeManager {
    public enum BondType {
        CORP, MUNI, NONE
    }
}
