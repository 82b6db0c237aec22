package app.vpnsdk.callbacks;

/**
 * A VPN call listener for payloads of one type.
 */
public abstract class TypedVpnCallback<T> implements VpnCallListener {
    public final Class<T> type;

    public TypedVpnCallback(Class<T> type) {
        this.type = type;
    }

    /**
     * This is the typed overload; the Parcelable onVpnCall from VpnCallListener is still left to
     * subclasses.
     */
    public abstract void onVpnCall(T data);
}
