package talrenex;

public class GroupSymbolEntry {
}
