package jclient.popup;

public class AccountItem {
}
