/*
 * Declares one argument-free callback, onLoaded, for code to run when a load completes.
 */
package listeners;

public interface OnLoadListener {
    void onLoaded();
}
