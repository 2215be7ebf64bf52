package jclient.action;

public class AccountLinkAction {
}
