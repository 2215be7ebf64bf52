package renretec;

public class SubscribeListener {
}
