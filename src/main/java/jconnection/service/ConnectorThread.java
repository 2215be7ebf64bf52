package jconnection.service;

public class ConnectorThread {
}
