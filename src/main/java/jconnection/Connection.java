package jconnection;

public class Connection {
}
