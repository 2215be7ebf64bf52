package jclient;

public class PercentCalculator {
}
