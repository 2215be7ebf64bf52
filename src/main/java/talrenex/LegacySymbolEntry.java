package talrenex;

public class LegacySymbolEntry {
}
