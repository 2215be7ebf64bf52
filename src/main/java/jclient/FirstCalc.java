package jclient;

public class FirstCalc {

    public FirstCalc() {
    }

}
