package jclient;

public class TimeSalesView {
}
