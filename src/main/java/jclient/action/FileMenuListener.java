package jclient.action;

public class FileMenuListener {
}
