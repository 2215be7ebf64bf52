/*
 * Declares an empty class; it has no fields, methods or state of its own.
 */
package optionmodel.order;

public class JtsListStyler
{
}
