package jclient.action;

public class AutoSaveAction {
}
