/*
 * Lazily created singleton that uses double-checked locking on a volatile field.
 */
package app.index.intercept;

public class HelperHolder {
    public static volatile HelperHolder instance;

    public static HelperHolder getInstance() {
        if (instance == null) {
            synchronized (HelperHolder.class) {
                if (instance == null) {
                    instance = new HelperHolder();
                }
            }
        }
        return instance;
    }

    /**
     * Clears the shared field, so the next getInstance call creates a new object.
     */
    public void release() {
        instance = null;
    }
}
