package generictick;

public class PendingStateMgr {
}
