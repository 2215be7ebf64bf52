package feature.messages;

public class MessageSetting {
}
