package jconnection.service;

public enum DataMode {
}
