/*
 * Binder base that registers itself under the given interface descriptor and routes incoming
 * transactions to onCustomTransact.
 */
package ads.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderStub extends Binder implements IInterface {
    public BinderStub(String str) {
        attachInterface(this, str);
    }

    @Override
    public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        boolean handled;
        // Codes above LAST_CALL_TRANSACTION are left to the framework
        if (i > 16777215) {
            handled = super.onTransact(i, parcel, parcel2, i2);
        } else {
            // A code in the user range must carry this interface's descriptor.
            // Parcel.enforceInterface throws SecurityException on a mismatch, so such a call never
            // reaches onCustomTransact.
            parcel.enforceInterface(getInterfaceDescriptor());
            handled = false;
        }
        if (handled) {
            return true;
        }
        // Reached for every user-range code, and for framework codes the superclass did not
        // handle.
        return onCustomTransact(i, parcel, parcel2, i2);
    }

    /**
     * Subclasses override this method. The base version throws NullPointerException via throw
     * null.
     */
    public boolean onCustomTransact(int i, Parcel parcel, Parcel parcel2, int i2) {
        throw null;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
