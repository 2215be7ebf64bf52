package trader.common.data;

public interface EcAcceptor
{
}
