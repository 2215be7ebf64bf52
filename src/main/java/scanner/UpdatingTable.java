package scanner;

public interface UpdatingTable
{
}
