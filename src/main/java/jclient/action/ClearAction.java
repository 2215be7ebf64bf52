package jclient.action;

public class ClearAction {
}
