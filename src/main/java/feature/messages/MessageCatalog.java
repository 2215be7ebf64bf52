package feature.messages;

public class MessageCatalog {
}
