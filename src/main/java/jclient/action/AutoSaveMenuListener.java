package jclient.action;

public class AutoSaveMenuListener {
}
