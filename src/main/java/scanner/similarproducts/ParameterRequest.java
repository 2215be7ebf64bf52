/*
 * An empty class that declares no fields, constructors or methods.
 */
package scanner.similarproducts;

public class ParameterRequest
{
}
