package index;

public interface IndexDownloadListener
{
}
