/*
 * A public interface that declares no methods or constants.
 */
package scanner;

public interface ScanListener
{
}
