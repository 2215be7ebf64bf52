package jclient.popup;

public class SeriesHolder {
}
