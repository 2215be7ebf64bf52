package jconnection.service;

public class NativeUpgradeThread {
}
