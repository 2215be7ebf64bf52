package veldaren.menu;

public class JtsMenuItem {
    public JtsMenuItem(String text) {
    }
}
