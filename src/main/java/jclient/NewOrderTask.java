package jclient;

public class NewOrderTask {
}
