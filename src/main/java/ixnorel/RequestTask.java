package ixnorel;

public class RequestTask {
}
