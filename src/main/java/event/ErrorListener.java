/*
 * Declares a single callback that receives an Exception.
 */
package event;

public interface ErrorListener
{
    void onError(final Exception exception);
}
