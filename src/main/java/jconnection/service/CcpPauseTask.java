package jconnection.service;

public class CcpPauseTask {
}
