package veldaren;

public class SplitPanel extends JtsSplitPane {
}
