package jutils.thread;

public class MenuItemAction {
}
