package jclient.popup;

public class SortItem {
}
