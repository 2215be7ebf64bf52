package trader.order.entry;

public class QuestionDialog
{
}
