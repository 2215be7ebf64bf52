package ixnorel;

public class MessageReader extends MessageInput {
}
