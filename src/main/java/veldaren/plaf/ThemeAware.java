/*
 * Declares no methods, so implementing it adds only the type itself.
 */
package veldaren.plaf;

public interface ThemeAware
{
}
