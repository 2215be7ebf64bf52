package jconnection.service;

import obtator.jconnection.Dispatcher;

public class ServiceDispatcher extends Dispatcher {
}
