package jconnection.service;

public class NativePauseTask {
}
