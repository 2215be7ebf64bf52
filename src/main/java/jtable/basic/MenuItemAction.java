package jtable.basic;

public class MenuItemAction implements Runnable {
}
