package jsecdef;

public class OptionChain {
}
