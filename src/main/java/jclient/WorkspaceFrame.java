package jclient;

public class WorkspaceFrame {
    public WorkspaceFrame(Object arg0, Object arg1, Object arg2, Object arg3) {
    }
}
