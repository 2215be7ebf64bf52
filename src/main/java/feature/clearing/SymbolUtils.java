package feature.clearing;

public class SymbolUtils {
}
