package jclient.popup;

public class ResetColumnItem {
}
