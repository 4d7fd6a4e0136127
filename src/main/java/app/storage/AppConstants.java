/*
 * Holds one shared, mutable TAG string, null until assigned.
 */
package app.storage;

public class AppConstants {
    public static String TAG;
}
