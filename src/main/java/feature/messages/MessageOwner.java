package feature.messages;

public class MessageOwner {
}
