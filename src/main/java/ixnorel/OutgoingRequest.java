package ixnorel;

public class OutgoingRequest {
}
