package jclient;

public class AlarmQueue {

}
