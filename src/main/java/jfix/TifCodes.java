package jfix;

public class TifCodes {
}
