package jclient;

public class ChartFactory {
}
