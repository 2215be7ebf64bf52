package veldaren;

public class InputDialog {
}
