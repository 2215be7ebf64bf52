package jclient.popup;

public class HeaderBorderItem {
}
