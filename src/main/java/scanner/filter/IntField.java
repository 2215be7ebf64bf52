/*
 * A number field; ScanFilterPanel passes true as NumericTextField.create's second argument for it.
 */
package scanner.filter;

public class IntField extends AbstractNumberField
{
}
