package talrenex;

public class SymbolEntryImpl {
}
