package ixnorel;

public class AlertHandler {
}
