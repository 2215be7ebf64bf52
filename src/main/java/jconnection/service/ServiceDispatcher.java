package jconnection.service;

public class ServiceDispatcher {
}
