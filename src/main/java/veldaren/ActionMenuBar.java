package veldaren;

public class ActionMenuBar {
}
