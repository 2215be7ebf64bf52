package jconnection.service;

public class RouteRequest {
}
