package veldaren;

public class MenuListenerAdapter {
}
