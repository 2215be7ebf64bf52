/*
 * Predicate that tests a toolbar item against a matching rule.
 */
package jtoolbar;

 interface ItemMatcher {
    boolean matches(ToolbarItem item);
}
