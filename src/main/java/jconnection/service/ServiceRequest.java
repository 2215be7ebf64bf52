package jconnection.service;

public class ServiceRequest {
}
