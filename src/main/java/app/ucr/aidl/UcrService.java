/*
 * Binder interface for a remote service with two calls: setting a username and password, and
 * starting a tunnel with an id, an optional bundle, a host, a tag and an int code. Stub is the
 * receiving side: onTransact reads arguments from the incoming parcel in the exact order Proxy
 * writes them and calls the matching method on itself. Proxy is the calling side: it packs the
 * arguments behind the interface token, sends them through the remote binder and rethrows any
 * RemoteException unchecked. asInterface chooses between a local Stub in the same process and a
 * new Proxy.
 */
package app.ucr.aidl;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.ucr.UcrServiceImpl;

/**
 * Normal interface for a remote service that you can perform IPC on.
 */
public interface UcrService extends IInterface {

    /** Local-side IPC implementation stub class. */
    static abstract class Stub extends Binder implements UcrService {
        /**
         * Construct the stub at attach it to the interface.
         */
        public Stub() {
            // Registering the descriptor lets queryLocalInterface return this object to callers in
            // the same process, which asInterface relies on.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an UcrService interface, generating a proxy if needed.
         */
        public static UcrService asInterface(IBinder obj){
            // A null binder gives a null interface rather than a Proxy around nothing.
            if ((obj==null)) {
                return null;
            }
            // When the binder lives in this process, the local object is returned directly and
            // calls skip parceling entirely.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin!=null)&&(iin instanceof UcrService))) {
                return ((UcrService)iin);
            }
            // Otherwise every call builds a new Proxy, so callers keep the result instead of
            // calling asInterface again.
            return new UcrService.Stub.Proxy(obj);
        }

        @Override
        public IBinder asBinder(){
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Codes are the TRANSACTION_ constants below; Proxy sends only the setCredentials and
            // startTunnel codes.
            switch (code){
                case INTERFACE_TRANSACTION:
                {
                    // A client asking which interface this binder implements gets the descriptor
                    // string as the reply.
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_setUsername:
                {
                    // enforceInterface checks the token the caller wrote first and throws
                    // SecurityException on a mismatch, so parcels written for another interface
                    // are rejected before any argument is read.
                    data.enforceInterface(DESCRIPTOR);
                    final String _arg0;
                    _arg0 = data.readString();
                    ((UcrServiceImpl) this).setCredentials(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setCredentials:
                {
                    data.enforceInterface(DESCRIPTOR);
                    final String _arg0;
                    // Arguments are read in the order Proxy.setCredentials wrote them: the
                    // username, then the password.
                    _arg0 = data.readString();
                    final String _arg1;
                    _arg1 = data.readString();
                    this.setCredentials(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_startTunnel:
                {
                    data.enforceInterface(DESCRIPTOR);
                    final String _arg0;
                    _arg0 = data.readString();
                    final Bundle _arg1;
                    // A leading int tells whether a Bundle follows: 0 means null and anything else
                    // means one was written. This mirrors the 1 or 0 that Proxy.startTunnel
                    // writes.
                    if ((0!=data.readInt())) {
                        _arg1 = Bundle.CREATOR.createFromParcel(data);
                    }
                    else {
                        _arg1 = null;
                    }
                    final String _arg2;
                    // The remaining fields follow the bundle in write order: host, then tag, then
                    // the int code.
                    _arg2 = data.readString();
                    final String _arg3;
                    _arg3 = data.readString();
                    final int _arg4;
                    _arg4 = data.readInt();
                    this.startTunnel(_arg0, _arg1, _arg2, _arg3, _arg4);
                    // writeNoException marks a clean reply, which readException on the Proxy side
                    // checks.
                    reply.writeNoException();
                    return true;
                }
                default:
                {
                    // Unknown codes go to Binder, which handles its own system transactions and
                    // returns false for anything else.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        public static class Proxy implements UcrService
        {
            /**
             * The binder that every call is sent through; asBinder hands it back unchanged.
             */
            public IBinder remote;
            public Proxy(IBinder remote)
            {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder()
            {
                return remote;
            }

            @Override
            public void setCredentials(final String username, final String password) {
                // Both parcels come from the shared pool and are returned in finally, whether the
                // call succeeds or fails.
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    // The token must come first, because the Stub checks it with enforceInterface
                    // before reading any argument.
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(username);
                    _data.writeString(password);
                    // Flag 0 makes this a blocking two-way call that waits for the reply parcel.
                    remote.transact(UcrService.Stub.TRANSACTION_setCredentials, _data, _reply, 0);
                    // readException rethrows an exception that the remote side wrote into the
                    // reply.
                    _reply.readException();
                } catch (RemoteException e) {
                    // RemoteException is checked but the interface methods declare none, so
                    // rethrow passes it on as it is, without wrapping.
                    throw rethrow(e);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void startTunnel(final String id, final Bundle bundle, final String host, final String tag,final int code) {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(id);
                    // The 1 or 0 marker written before the bundle tells the receiving side whether
                    // to read one.
                    if ((bundle!=null)) {
                        _data.writeInt(1);
                        bundle.writeToParcel(_data, 0);
                    }
                    else {
                        _data.writeInt(0);
                    }
                    _data.writeString(host);
                    _data.writeString(tag);
                    _data.writeInt(code);
                    remote.transact(UcrService.Stub.TRANSACTION_startTunnel, _data, _reply, 0);
                    _reply.readException();
                } catch (RemoteException e) {
                    throw rethrow(e);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /** Rethrows a checked exception without declaring it. */
            @SuppressWarnings("unchecked")
            private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
        /**
         * Codes are offsets from FIRST_CALL_TRANSACTION: setCredentials is +0, setUsername +1 and
         * startTunnel +2. Both sides must use the same values, or a call lands in the wrong case.
         */
        static final int TRANSACTION_setUsername = (IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_setCredentials = (IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_startTunnel = (IBinder.FIRST_CALL_TRANSACTION + 2);
    }

    void setCredentials(String username, String password);

    void startTunnel(String service, Bundle bundle, String host, String tag, int code);

    /**
     * Written as the interface token by Proxy and checked by Stub, so both ends must use this
     * exact string.
     */
    static final java.lang.String DESCRIPTOR = "com.northghost.ucr.IUCRService";
}
