/*
 * A public class with no fields, constructors or methods of its own.
 */
package scanner;

public class MobileColumns
{
}
