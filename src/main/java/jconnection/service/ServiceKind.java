package jconnection.service;

/**
 * The kind of a service request.
 */
public enum ServiceKind {
    DEFAULT
}
