package scanner.filter;

/**
 * A filter field whose value is chosen in a combo (ComboFieldBox).
 */
public class ComboField extends AbstractField
{
}
