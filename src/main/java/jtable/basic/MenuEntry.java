package jtable.basic;

public class MenuEntry implements Runnable {
}
