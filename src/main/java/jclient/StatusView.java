package jclient;

public class StatusView {

}
