package jconnection.service;

public class PingTask {
}
