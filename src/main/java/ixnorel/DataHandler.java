package ixnorel;

public class DataHandler {
}
