package jconnection.service;

public class ServiceKind {
}
