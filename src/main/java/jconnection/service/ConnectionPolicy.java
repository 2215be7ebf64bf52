package jconnection.service;

public class ConnectionPolicy {
}
