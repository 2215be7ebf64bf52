package jclient;

import java.text.NumberFormat;

public class NumberFormats {

}
