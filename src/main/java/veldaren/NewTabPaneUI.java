package veldaren;

public class NewTabPaneUI {
}
