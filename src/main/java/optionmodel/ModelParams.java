package optionmodel;

public class ModelParams
{
}
