package jclient.action;

public class HelpLinkAction {
}
