package jconnection;

public class ConnectionConfig {
}
