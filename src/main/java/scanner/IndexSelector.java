/*
 * A TypeSelector subclass with an empty body, declaring no members of its own.
 */
package scanner;

public class IndexSelector extends TypeSelector
{
}
