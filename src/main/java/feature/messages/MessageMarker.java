package feature.messages;

public class MessageMarker {
}
