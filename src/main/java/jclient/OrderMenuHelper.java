package jclient;

public class OrderMenuHelper {
}
