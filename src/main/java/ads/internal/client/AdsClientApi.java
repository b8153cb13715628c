/*
 * Declares the factory calls that build ad managers, loaders, rewarded ads, a signal generator and
 * offline utils, and that read settings and version info. Every call takes the Android context as
 * an IObjectWrapper and may throw RemoteException. ClientApiStub turns incoming transactions into
 * calls with these names. BannerRequestTask, OfflineUtilsTask and SignalGeneratorTask reach these
 * methods through RemoteTask.clientApi.
 */
package ads.internal.client;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.Am;
import com.google.android.gms.internal.ads.Dl;
import com.google.android.gms.internal.ads.Fe;
import com.google.android.gms.internal.ads.Sj;
import com.google.android.gms.internal.ads.ak;
import com.google.android.gms.internal.ads.oi;

import wrapper.IObjectWrapper;

public interface AdsClientApi extends IInterface {
    /**
     * This is the only banner-style factory without an oi argument. ClientApiStub code 10 reads a
     * wrapper, an AdSizeParcel, a string and an int, in that order.
     */
    BannerAdManager createBannerAdManager(IObjectWrapper context, AdSizeParcel options, String texts, int maintainer) throws RemoteException;

    BannerAdManager createBannerAdManagerDeferred(IObjectWrapper context, AdSizeParcel options, String texts, oi maintainer, int versions) throws RemoteException;

    BannerAdManager createSearchAdManager(IObjectWrapper context, AdSizeParcel options, String texts, oi maintainer, int type) throws RemoteException;

    AdLoaderBuilder createAdLoaderBuilder(IObjectWrapper context, String advertising, oi versionInfo, int maintainer) throws RemoteException;

    BannerAdManager createInterstitialAdManager(IObjectWrapper context, AdSizeParcel options, String texts, oi maintainer, int type) throws RemoteException;

    RewardedVideoAd createRewardedVideoAd(IObjectWrapper context, oi maintainer, int type) throws RemoteException;

    Am createSignalGenerator(IObjectWrapper context, oi versionInfo, int maintainer) throws RemoteException;

    Dl createRewardedAd(IObjectWrapper context, String advertising, oi versionInfo, int maintainer) throws RemoteException;

    NativeAdLoader createNativeAdLoader(IObjectWrapper context, oi versionInfo, int maintainer) throws RemoteException;

    Fe createNativeAdViewDelegate(IObjectWrapper context, IObjectWrapper options) throws RemoteException;

    Sj createOfflineUtils(IObjectWrapper context, oi maintainer, int type) throws RemoteException;

    ak getMobileAdsSettings(IObjectWrapper context) throws RemoteException;

    /**
     * ClientApiStub code 9 fills activity from a wrapper and context from an int read after it.
     */
    VersionInfoParcel getVersionInfo(IObjectWrapper activity, int context) throws RemoteException;
}
