package feature.clearing;

public class OptionChainPanel {
}
