package solleza.update;

public class UpdateReceiver {
}
