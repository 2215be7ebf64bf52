package trader.common.document;

public class FilterableInput extends TextInput {
}
