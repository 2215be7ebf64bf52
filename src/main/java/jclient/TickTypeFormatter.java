package jclient;

public class TickTypeFormatter {

}
