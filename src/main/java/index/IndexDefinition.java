package index;

public enum IndexDefinition
{
}
