package jfix;

public class FlagCodes {
}
