package essclib.esscpermission;

/**
 * Stand-in for the card SDK's permission callback, written from this app's calls: handed the
 * permissions that were granted, or those that were denied.
 */
public interface Action<T> {
    void onAction(T data);
}
