package ixnorel;

public class ApiLogSink {
}
