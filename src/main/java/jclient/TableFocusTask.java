package jclient;

public class TableFocusTask {

    public TableFocusTask() {
    }

}
