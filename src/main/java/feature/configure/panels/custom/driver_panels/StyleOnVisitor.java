/*
 * Declares a public Visitor implementation that adds no members itself.
 */
package feature.configure.panels.custom.driver_panels;

import obtator.trader.common.traverse.Visitor;

public class StyleOnVisitor implements Visitor
{
}
