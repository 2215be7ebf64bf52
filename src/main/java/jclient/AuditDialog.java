package jclient;

public class AuditDialog {

    public AuditDialog() {
    }

}
