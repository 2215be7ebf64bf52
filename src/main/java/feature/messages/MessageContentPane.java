package feature.messages;

public class MessageContentPane {
}
