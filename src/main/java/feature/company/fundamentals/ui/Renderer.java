/*
 * A public interface that declares no methods or constants.
 */
package feature.company.fundamentals.ui;

public interface Renderer
{
}
