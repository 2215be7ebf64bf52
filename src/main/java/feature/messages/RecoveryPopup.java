package feature.messages;

public class RecoveryPopup {
}
