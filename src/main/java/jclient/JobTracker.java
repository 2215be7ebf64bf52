package jclient;

public class JobTracker {

}
