package ixnorel;

public class OrderRequests {
}
