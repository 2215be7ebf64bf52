package ixnorel;

public class Subscription {
}
