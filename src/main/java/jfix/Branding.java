package jfix;

public class Branding {
}
