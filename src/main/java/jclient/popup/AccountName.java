package jclient.popup;

public class AccountName {
}
