package veldaren;

public class TitledSplitPane extends JtsSplitPane {
}
