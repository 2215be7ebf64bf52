package ji18n.messages;

public interface Message {
}
