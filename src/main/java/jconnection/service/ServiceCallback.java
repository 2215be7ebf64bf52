package jconnection.service;

public interface ServiceCallback {
}
