/*
 * A class with no members beyond its implicit default constructor.
 */
package feature.ui;

public class ToolTipMouseHandler {
}
