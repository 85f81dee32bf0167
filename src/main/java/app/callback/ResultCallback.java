/*
 * Receives a status code and string details, such as a product id, when an operation finishes.
 */
package app.callback;

public interface ResultCallback {
    void onResult(int status, String[] info);
}
