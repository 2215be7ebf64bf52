/*
 * A number field that keeps AbstractNumberField's parsing and writing of typed values unchanged.
 */
package scanner.filter;

public class DoubleField extends AbstractNumberField
{
}
