package talrenex;

public class SymbolTypeModel {
}
