package optionmodel.order;

public class SymbolDescriber
{
}
