package veldaren;

public class PopupMenuAdapter {
}
