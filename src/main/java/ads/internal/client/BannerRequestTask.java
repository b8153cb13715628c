/*
 * Gives RemoteTask three ways to produce a banner ad manager: a fallback BannerResult, a call
 * through the shared client API, and a call to the loader's local banner factory. All three read
 * the same final fields, which the constructor sets once.
 */
package ads.internal.client;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.oi;

import wrapper.ObjectWrapper;

public final class BannerRequestTask extends RemoteTask {
    public final Context context;
    public final AdSizeParcel adSize;
    public final String adUnitId;
    public final oi requestInfo;
    public final AdsServiceLoader factory;

    public BannerRequestTask(AdsServiceLoader loader, Context context, AdSizeParcel info, String adUnitId, oi requestInfo) {
        this.context = context;
        this.adSize = info;
        this.adUnitId = adUnitId;
        this.requestInfo = requestInfo;
        this.factory = loader;
    }

    @Override
    public final Object initializeNull() {
        // The fallback path records a "banner" usage for the context before it returns a new
        // BannerResult.
        AdsServiceLoader.reportUsage(this.context, "banner");
        return new BannerResult();
    }

    @Override
    public final Object createRemote() throws RemoteException {
        ObjectWrapper contextWrapper = new ObjectWrapper<>(this.context);
        AdSizeParcel adSizeParcel = this.adSize;
        String adUnitId = this.adUnitId;
        // RemoteTask.clientApi is static and must be set before this runs, or the call throws
        // NullPointerException. The int 243799000 is passed unchanged as the last argument.
        return RemoteTask.clientApi.createBannerAdManagerDeferred(contextWrapper, adSizeParcel, adUnitId, this.requestInfo, 243799000);
    }

    @Override
    public final Object createLocal() throws RemoteException {
        AdBannerFactory adBannerFactory = this.factory.bannerFactory;
        oi requestInfo = this.requestInfo;
        return adBannerFactory.createAdManager(this.context, this.adSize, this.adUnitId, requestInfo, 1);
    }
}
