package trader.exercise.data;

public class RefreshThread {
}
