package jclient;

public class BulletinMonitor {

}
