package jclient.action.ui2menu;

public interface SubMenuListener {
}
