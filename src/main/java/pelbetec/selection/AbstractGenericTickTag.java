/*
 * Holds only an empty nested class; neither declares any members.
 */
package pelbetec.selection;

public class AbstractGenericTickTag {
    public static class OverrideValidityCheck {
    }
}
