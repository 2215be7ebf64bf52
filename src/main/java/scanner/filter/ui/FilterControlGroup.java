/*
 * An empty interface that declares no methods, so implementing it only marks a type.
 */
package scanner.filter.ui;

public interface FilterControlGroup
{
}
