package jclient;

public class StatusReporter {

}
