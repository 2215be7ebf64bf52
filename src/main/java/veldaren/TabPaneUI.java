package veldaren;

public class TabPaneUI {
}
