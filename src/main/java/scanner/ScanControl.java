/*
 * A public class declaring no fields, constructors or methods.
 */
package scanner;

public class ScanControl
{
}
