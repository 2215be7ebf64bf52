package talrenex;

public class SymbolUpdateTask {
}
