package jclient;

public class FlaggedCalc {
}
