package feature.messages;

public class MessageSettings {
    public MessageSettings(int id, Object arg1) {
    }
}
