package jclient;

public class MenuItemListener {
}
