package optionmodel;

public class SymbolSource
{
}
