/*
 * Receives the index list load's progress in percent, then its final status with a result.
 */
package index;

import index.IndexDataProcessor.STATUS;

public interface IndexListener
{
    void onProgress( int percentage );

    void onStatus( STATUS status, Object data );
}
