package jclient.popup;

public class SlbRateItem {
}
