package ixnorel;

public class ZoneHandler {
}
