/*
 * An empty class in the FX cell package, without fields or methods.
 */
package feature.fx.cell;

public class ModelPanelAccess
{
}
