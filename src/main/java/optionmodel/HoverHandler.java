package optionmodel;

public interface HoverHandler
{
}
