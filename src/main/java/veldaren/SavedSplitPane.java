package veldaren;

public class SavedSplitPane {
}
