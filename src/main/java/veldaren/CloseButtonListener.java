package veldaren;

public class CloseButtonListener {
}
