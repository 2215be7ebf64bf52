package jclient;

public class TableFocusTask {
}
