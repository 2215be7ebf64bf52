package jclient.popup;

public class FilterItem {
}
