/*
 * Walks a Context's chain of wrapped base contexts to reach the AppCompatActivity behind it,
 * returning null when the chain ends without one.
 */
package app.util;

import android.content.Context;
import android.content.ContextWrapper;
import android.support.v7.app.AppCompatActivity;

/**
 * Finds the AppCompatActivity behind a Context.
 */
public class ActivityUtils {

    /** Unwraps ContextWrappers until an AppCompatActivity is found; null if there is none. */
    public static AppCompatActivity getActivity(Context context) {
        while (context != null) {
            if (context instanceof AppCompatActivity) {
                return (AppCompatActivity) context;
            }
            // A Context that is neither an activity nor a wrapper ends the search with null.
            if (!(context instanceof ContextWrapper)) {
                return null;
            }
            Context base = ((ContextWrapper) context).getBaseContext();
            // Stops when a wrapper returns itself as its base; otherwise the loop would never end.
            if (base == context) {
                return null;
            }
            context = base;
        }
        return null;
    }
}
