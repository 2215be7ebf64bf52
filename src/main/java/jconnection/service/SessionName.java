package jconnection.service;

public class SessionName {
}
