package jconnection.service;

public class Route {
}
