package jclient.popup;

public class ViewEntryItem {
}
