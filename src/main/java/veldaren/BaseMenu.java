package veldaren;

public class BaseMenu {
    public BaseMenu(Object arg0) {
    }
}
