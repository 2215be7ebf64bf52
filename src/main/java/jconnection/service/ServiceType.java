package jconnection.service;

public enum ServiceType {
}
