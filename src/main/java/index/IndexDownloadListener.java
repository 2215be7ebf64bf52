package index;

import index.IndexDataProcessor.STATUS;

/**
 * Told how the download of the index list goes: its progress in percent, then its final status.
 */
public interface IndexDownloadListener
{
    void setProgress( int percentage );

    void onDownloadStatus( STATUS status, Object result );
}
