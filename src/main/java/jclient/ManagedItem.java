package jclient;

public class ManagedItem extends TreeItem {
    public ManagedItem() {
    }
}
