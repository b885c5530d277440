/*
 * An abstract base for a Binder service that registers itself under an interface descriptor,
 * checks each user-range call's interface token, and passes transactions on to the subclass's
 * handleTransaction.
 */
package rpc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class RpcStub extends Binder implements IInterface {

	protected RpcStub(String descriptor) {
        // Registering the descriptor lets getInterfaceDescriptor return it for the token check in
        // onTransact.
        this.attachInterface(this, descriptor);
    }

	protected abstract boolean handleTransaction(int code, Parcel data, Parcel reply, int flags);

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above the user range are system transactions handled by Binder itself
        if (code <= LAST_CALL_TRANSACTION) {
            // The caller's parcel must begin with the matching interface token; Android's
            // enforceInterface throws SecurityException on a mismatch.
            data.enforceInterface(getInterfaceDescriptor());
        }
        else {
            // Codes that Binder itself does not handle still fall through to handleTransaction.
            if(super.onTransact(code, data, reply, flags))
                return true;
        }
        return handleTransaction(code, data, reply, flags);
    }

}
