/*
 * Empty marker type passed to the border constructors, which ignore it.
 */
package jtoolbar;

class ToolbarToken {
    ToolbarToken() {
    }
}
