package renretec;

public class LogonMessage {
}
