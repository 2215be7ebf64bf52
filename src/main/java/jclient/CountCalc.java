package jclient;

public class CountCalc {
}
