package jclient.popup;

public class ToolBarPopupMenu {
}
