package trader.common.data;

public interface Easing
{
}
