/*
 * Produces a signal generator for RemoteTask. There is no fallback object: initializeNull returns
 * null. createRemote asks the shared client API, passing the stored li. createLocal loads a
 * creator from a dynamite module and asks that creator for the generator. Every failure on the
 * local path ends in a null return rather than an exception, even though the method declares
 * RemoteException.
 */
package ads.internal.client;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.Nullable;

import com.google.android.gms.internal.ads.Am;
import com.google.android.gms.internal.ads.Bm;
import com.google.android.gms.internal.ads.Cm;
import com.google.android.gms.internal.ads.Dm;
import com.google.android.gms.internal.ads.li;

import dynamite.ModuleLoadException;
import dynamite.ModuleLoader;
import wrapper.ObjectWrapper;

public final class SignalGeneratorTask extends RemoteTask {
    public final Context context;
    public final li dynamiteProvider;

    public SignalGeneratorTask(Context context, li generator) {
        this.context = context;
        this.dynamiteProvider = generator;
    }

    @Override
    @Nullable
    public final Object initializeNull() {
        return null;
    }

    @Override
    public final Object createRemote() throws RemoteException {
        ObjectWrapper contextWrapper = new ObjectWrapper<>(this.context);
        li generator = this.dynamiteProvider;
        // This needs RemoteTask.clientApi to be set, or the call throws NullPointerException. The
        // li is passed where the interface expects an oi, with 243799000 as the last argument.
        return RemoteTask.clientApi.createSignalGenerator(contextWrapper, generator, 243799000);
    }

    @Override
    @Nullable
    public final Object createLocal() throws RemoteException {
        Context context = this.context;
        ObjectWrapper contextWrapper = new ObjectWrapper<>(context);
        Am remoteObject = null;
        Dm creator;
        try {
            // The object instantiated for DynamiteSignalGeneratorCreatorImpl must be an IBinder.
            // Any other type throws ClassCastException, which the catch below absorbs.
            IBinder binder = (IBinder) ModuleLoader.get(context).instantiate("com.google.android.gms.ads.DynamiteSignalGeneratorCreatorImpl");
            int i = Cm.a;
            if (binder == null) {
                creator = null;
            } else {
                // The local object is used when the binder lives in this process. Otherwise Bm is
                // built from the ISignalGeneratorCreator descriptor and the binder.
                IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.signals.ISignalGeneratorCreator");
                if (queryLocalInterface instanceof Dm) {
                    creator = (Dm) queryLocalInterface;
                } else {
                    creator = new Bm("com.google.android.gms.ads.internal.signals.ISignalGeneratorCreator", binder);
                }
            }
        } catch (Exception e) {
            try {
                // Rethrowing as ModuleLoadException and catching it on the spot means any loading
                // exception returns null immediately.
                throw new ModuleLoadException(e);
            } catch (ModuleLoadException | NullPointerException e2) {
                return remoteObject;
            }
        }
        try {
            // Trace for a null binder: creator is null, l0 throws NullPointerException, the catch
            // absorbs it, and null is returned.
            remoteObject = creator.l0(contextWrapper, this.dynamiteProvider);
        } catch (RemoteException | NullPointerException e) {
            // A missing or failing creator yields no signal generator.
        }
        return remoteObject;
    }
}
