package jconnection.service;

public class ServiceSettings {
}
