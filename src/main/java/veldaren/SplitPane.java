package veldaren;

public class SplitPane {
}
