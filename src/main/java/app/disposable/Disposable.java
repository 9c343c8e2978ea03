/*
 * Contract for releasing a resource and asking whether it has already been released.
 */
package app.disposable;

public interface Disposable {

    void dispose();

    boolean isDisposed();

}
