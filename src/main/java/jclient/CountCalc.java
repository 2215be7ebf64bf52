package jclient;

public class CountCalc {

    public CountCalc() {
    }

}
