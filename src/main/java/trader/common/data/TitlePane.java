package trader.common.data;

public class TitlePane
{
}
