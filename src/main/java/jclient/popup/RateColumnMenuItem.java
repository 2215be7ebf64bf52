package jclient.popup;

public class RateColumnMenuItem {
}
