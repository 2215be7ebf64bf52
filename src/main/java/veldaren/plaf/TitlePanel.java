package veldaren.plaf;

public interface TitlePanel
{
}
