package jclient;

public class ValueCalc {
}
