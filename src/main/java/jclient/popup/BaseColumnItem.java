package jclient.popup;

public class BaseColumnItem {
}
