/*
 * Implementations must move to the UI thread themselves before they touch views.
 */
package callbacks;

/**
 * Told whether the dictionary database was installed. Called on the installing thread.
 */
public interface LoadCallback {
    void onLoaded();

    void onFailed();
}
