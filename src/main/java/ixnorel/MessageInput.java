package ixnorel;

public class MessageInput {
}
