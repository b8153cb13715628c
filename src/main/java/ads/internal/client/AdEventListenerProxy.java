/*
 * Implements AdEventListener by passing a Parcel from m() and a code number to the inherited L0
 * for each event. The codes 1 to 5 each belong to exactly one method, so changing a number sends
 * that call to a different method.
 */
package ads.internal.client;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.G9;
import com.google.android.gms.internal.ads.I9;

public final class AdEventListenerProxy extends G9 implements AdEventListener {
    @Override
    public final void onAdImpression() throws RemoteException {
        L0(m(), 5);
    }

    @Override
    public final void onAdClicked() throws RemoteException {
        L0(m(), 3);
    }

    @Override
    public final void setAdListener(BindingClickListener bindingClickListener) throws RemoteException {
        Parcel parcel = m();
        // setAdListener is the only method that puts an argument into the parcel, writing the
        // listener with I9.c before L0 receives it.
        I9.c(parcel, bindingClickListener);
        L0(parcel, 1);
    }

    @Override
    public final void onAdOpened() throws RemoteException {
        L0(m(), 4);
    }

    @Override
    public final void onAdClosed() throws RemoteException {
        L0(m(), 2);
    }

    public AdEventListenerProxy(String label, IBinder mover) {
        super(label, mover);
    }
}
