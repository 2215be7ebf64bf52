package jconnection;

public class ServiceManager {
}
