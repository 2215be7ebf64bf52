package optionmodel;

public class ModelSlotListener
{
}
