package talrenex;

public class SymbolEntry {
}
