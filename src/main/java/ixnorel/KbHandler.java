package ixnorel;

public class KbHandler {
}
