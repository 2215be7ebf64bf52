package jconnection.service;

public class FeedType {
}
