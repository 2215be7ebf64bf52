package veldaren.table;

public class OptionChainPanel {
}
