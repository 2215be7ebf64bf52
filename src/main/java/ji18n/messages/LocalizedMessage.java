package ji18n.messages;

public class LocalizedMessage {
}
