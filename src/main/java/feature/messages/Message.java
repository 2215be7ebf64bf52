package feature.messages;

public class Message {
}
