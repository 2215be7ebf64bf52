package jclient.action;

public class MenuCommandAction {
}
