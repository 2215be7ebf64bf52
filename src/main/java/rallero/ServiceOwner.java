/*
 * Declares an empty class with no fields, constructors or methods.
 */
package rallero;

public class ServiceOwner
{
}
