package jclient.action;

public class ExitAction {
}
