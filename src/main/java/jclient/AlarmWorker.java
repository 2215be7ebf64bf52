package jclient;

public class AlarmWorker {

}
