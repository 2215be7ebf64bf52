package veldaren;

public class ActionSubMenu {
    public ActionSubMenu(Object title) {
    }
    public ActionSubMenu(String title, boolean sep) {
    }
}
