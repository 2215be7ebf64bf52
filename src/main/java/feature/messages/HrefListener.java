package feature.messages;

public class HrefListener {
}
