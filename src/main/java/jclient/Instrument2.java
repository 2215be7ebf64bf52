package jclient;

import jfix.Contract;

public class Instrument2 extends Contract {
}
