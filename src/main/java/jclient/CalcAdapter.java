package jclient;

public class CalcAdapter {
}
