/*
 * An outer class whose only member is an empty nested static class.
 */
package jclient.action.ui2menu;

public class AbstractGenericTickTag {
    public static class OverrideValidityCheck {
    }
}
