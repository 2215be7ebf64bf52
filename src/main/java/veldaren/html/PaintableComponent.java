/*
 * An interface declaring no methods; implementing it requires nothing.
 */
package veldaren.html;

public interface PaintableComponent {
}
