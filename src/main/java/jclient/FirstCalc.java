package jclient;

public class FirstCalc {
}
