package veldaren;

public class TagMenuItemUI {
}
