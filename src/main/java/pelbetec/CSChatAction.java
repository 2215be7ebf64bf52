package pelbetec;

public class CSChatAction {
}
