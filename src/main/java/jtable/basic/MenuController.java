package jtable.basic;

public class MenuController implements Runnable {
}
