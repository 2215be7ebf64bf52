package ixnorel;

public class ExtraHandler {
}
