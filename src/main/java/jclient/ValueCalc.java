package jclient;

public class ValueCalc {

    public ValueCalc() {
    }

}
