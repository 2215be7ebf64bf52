package feature.optionhedger;

public class SymbolFilter {
}
