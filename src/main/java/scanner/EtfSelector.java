/*
 * A TypeSelector subclass that declares no members and overrides nothing.
 */
package scanner;

public class EtfSelector extends TypeSelector
{
}
