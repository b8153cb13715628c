/*
 * Produces offline utils for RemoteTask in three ways: with no fallback object, through the shared
 * client API with the stored li, or from a creator loaded out of a dynamite module. The local path
 * turns every load, lookup or call failure into a null result instead of throwing.
 */
package ads.internal.client;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.Nullable;

import com.google.android.gms.internal.ads.Sj;
import com.google.android.gms.internal.ads.Uj;
import com.google.android.gms.internal.ads.Vj;
import com.google.android.gms.internal.ads.Wj;
import com.google.android.gms.internal.ads.li;

import dynamite.ModuleLoadException;
import dynamite.ModuleLoader;
import wrapper.ObjectWrapper;

public final class OfflineUtilsTask extends RemoteTask {
    public final Context context;
    public final li dynamiteProvider;

    public OfflineUtilsTask(Context context, li provider) {
        this.context = context;
        this.dynamiteProvider = provider;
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
        // RemoteTask.clientApi is a static field that must be non-null here. The stored li fills
        // the oi parameter, and 243799000 is passed unchanged.
        return RemoteTask.clientApi.createOfflineUtils(contextWrapper, generator, 243799000);
    }

    @Override
    @Nullable
    public final Object createLocal() throws RemoteException {
        Context context = this.context;
        ObjectWrapper contextWrapper = new ObjectWrapper<>(context);
        Sj remoteObject = null;
        Wj creator;
        try {
            // The instance for DynamiteOfflineUtilsCreatorImpl is cast to IBinder. A result of
            // another type throws ClassCastException, which the catch below also absorbs.
            IBinder binder = (IBinder) ModuleLoader.get(context).instantiate("com.google.android.gms.ads.DynamiteOfflineUtilsCreatorImpl");
            int i = Vj.a;
            if (binder == null) {
                creator = null;
            } else {
                // A creator that lives in this process is used directly. Otherwise a Uj is built
                // from the IOfflineUtilsCreator descriptor and the binder.
                IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.offline.IOfflineUtilsCreator");
                if (queryLocalInterface instanceof Wj) {
                    creator = (Wj) queryLocalInterface;
                } else {
                    creator = new Uj("com.google.android.gms.ads.internal.offline.IOfflineUtilsCreator", binder);
                }
            }
        } catch (Exception e) {
            try {
                // The exception is wrapped in ModuleLoadException and caught at once, so any
                // failure while loading or looking up returns null.
                throw new ModuleLoadException(e);
            } catch (ModuleLoadException | NullPointerException e2) {
                return remoteObject;
            }
        }
        try {
            // For a null binder, creator stays null and l0 throws NullPointerException. The catch
            // swallows it, so remoteObject is still null when it is returned.
            remoteObject = creator.l0(contextWrapper, this.dynamiteProvider);
        } catch (RemoteException | NullPointerException e) {
            // A missing or failing creator yields no offline utils.
        }
        return remoteObject;
    }
}
