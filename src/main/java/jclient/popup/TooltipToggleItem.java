package jclient.popup;

public class TooltipToggleItem {
}
