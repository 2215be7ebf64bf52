package jclient.popup;

public class TimeStampTooltipListener {
}
