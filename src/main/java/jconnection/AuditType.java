package jconnection;

public class AuditType {
}
