package veldaren;

public class ButtonBar {
}
