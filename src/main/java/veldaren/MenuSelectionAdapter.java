package veldaren;

public class MenuSelectionAdapter {
}
