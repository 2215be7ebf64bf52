package renretec;

public class OptionChainPanel {
}
