/*
 * The three load states: success, error or still loading.
 */
package app.result2;

public enum LoadState {
    SUCCESS, ERROR, LOADING;
}
