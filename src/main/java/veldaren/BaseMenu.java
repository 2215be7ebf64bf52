package veldaren;

/** A sub menu labelled by a tag or text: the program's menus build on it. */
public class BaseMenu extends PopupOwner {
    public BaseMenu(Object label) {
        super(label);
    }
}
