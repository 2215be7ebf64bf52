package jclient.popup;

public class SlbRateMenuItem {
}
