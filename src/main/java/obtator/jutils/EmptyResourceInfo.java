/*
 * A ResourceInfo that reports zero, meaning unknown, for both values.
 */
package obtator.jutils;

class EmptyResourceInfo implements ResourceInfo
{
    EmptyResourceInfo()
    {
    }

    public long getLastModified()
    {
        return 0;
    }

    public long getContentLength()
    {
        return 0;
    }
}
