package jclient;

public class AuditDialog {
}
