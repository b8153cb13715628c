/*
 * Unpacks incoming Binder transactions for the IClientApi descriptor into calls on the ads client.
 * v4 switches on the transaction code and reads that code's arguments from data in a fixed order.
 * It then builds the result and writes writeNoException followed by that result into reply.
 * Thirteen codes delegate to ClientApi methods named as in AdsClientApi. Codes 4 and 7 answer with
 * a null binder, and codes 6, 11 and 16 build their result inline. A code outside 1 to 18 returns
 * false.
 */
package ads.internal.client;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.View;

import com.google.android.gms.ads.internal.ClientApi;
import com.google.android.gms.internal.ads.Am;
import com.google.android.gms.internal.ads.Cg;
import com.google.android.gms.internal.ads.Dg;
import com.google.android.gms.internal.ads.Dl;
import com.google.android.gms.internal.ads.Fe;
import com.google.android.gms.internal.ads.H9;
import com.google.android.gms.internal.ads.I9;
import com.google.android.gms.internal.ads.Ka0;
import com.google.android.gms.internal.ads.Kq;
import com.google.android.gms.internal.ads.Sj;
import com.google.android.gms.internal.ads.Vq;
import com.google.android.gms.internal.ads.aE;
import com.google.android.gms.internal.ads.ak;
import com.google.android.gms.internal.ads.br;
import com.google.android.gms.internal.ads.dq;
import com.google.android.gms.internal.ads.fA;
import com.google.android.gms.internal.ads.mR;
import com.google.android.gms.internal.ads.ni;
import com.google.android.gms.internal.ads.oi;

import wrapper.IObjectWrapper;
import wrapper.ObjectWrapper;

import java.util.HashMap;

/**
 * Binder stub for the android ads client api.
 */
public abstract class ClientApiStub extends H9 implements AdsClientApi {
    public ClientApiStub() {
        super("com.google.android.gms.ads.internal.client.IClientApi");
    }

    @Override
    public final boolean v4(int code, Parcel data, Parcel reply) throws RemoteException {
        int transactionType = code;
        Parcel requestData = data;
        // Reads are positional. Each case must consume fields in exactly the order and types the
        // sender wrote them, because one missing or extra read shifts every later value.
        switch (transactionType) {
            case 1:
                // createBannerAdManagerDeferred
                IObjectWrapper contextWrapper = IObjectWrapper.Stub.asInterface(requestData.readStrongBinder());
                AdSizeParcel adSize1 = (AdSizeParcel) I9.a(requestData, AdSizeParcel.CREATOR);
                String adUnitId1 = requestData.readString();
                // The oi argument comes from passing the next strong binder to ni.w4. Every code
                // that takes an oi reads it this way, and code 10 reads none.
                oi requestInfo1 = ni.w4(requestData.readStrongBinder());
                // The int is whatever the caller wrote, and it goes to the delegate untouched.
                int versionCode1 = requestData.readInt();
                // I9.b(data) follows the final read in every case that reads its last wrapper
                // directly. Codes 5, 8 and 11 take their last wrapper from
                // ParcelHelper.readObjectWrapper instead and never call I9.b.
                I9.b(requestData);
                BannerAdManager rezultCreateBannerAdManagerDeferred = ((ClientApi) this).createBannerAdManagerDeferred(contextWrapper, adSize1, adUnitId1, requestInfo1, versionCode1);
                // writeNoException must come before the result, so that the reply starts with the
                // status header that the caller checks before it reads the returned interface.
                reply.writeNoException();
                I9.e(reply, rezultCreateBannerAdManagerDeferred);
                return true;
            case 2:
                // createSearchAdManager
                IObjectWrapper contextWrapper2 = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                AdSizeParcel adSize2 = (AdSizeParcel) I9.a(data, AdSizeParcel.CREATOR);
                String adUnitId2 = data.readString();
                oi requestInfo2 = ni.w4(data.readStrongBinder());
                int versionCode3 = data.readInt();
                I9.b(data);
                BannerAdManager rezultCreateSearchAdManager = ((ClientApi) this).createSearchAdManager(contextWrapper2, adSize2, adUnitId2, requestInfo2, versionCode3);
                reply.writeNoException();
                I9.e(reply, rezultCreateSearchAdManager);
                return true;
            case 3:
                // createAdLoaderBuilder
                IObjectWrapper contextWrapper3 = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                String adUnitId3 = data.readString();
                oi requestInfo3 = ni.w4(data.readStrongBinder());
                int versionCode4 = data.readInt();
                I9.b(data);
                AdLoaderBuilder rezultCreateAdLoaderBuilder = ((ClientApi) this).createAdLoaderBuilder(contextWrapper3, adUnitId3, requestInfo3, versionCode4);
                reply.writeNoException();
                I9.e(reply, rezultCreateAdLoaderBuilder);
                return true;
            case 4:
                // Code 4 reads one wrapper and discards it, then replies with a null binder, so
                // the caller gets no object back.
                IObjectWrapper.Stub.asInterface(requestData.readStrongBinder());
                I9.b(requestData);
                reply.writeNoException();
                reply.writeStrongBinder(null);
                return true;
            case 5:
                // createNativeAdViewDelegate
                IObjectWrapper frame = IObjectWrapper.Stub.asInterface(requestData.readStrongBinder());
                // Code 5 reads its first wrapper as a strong binder and its second through
                // ParcelHelper, then hands both to createNativeAdViewDelegate.
                IObjectWrapper frame2 = ParcelHelper.readObjectWrapper(requestData, requestData);
                Fe rezultCreateNativeAdViewDelegateDeferred = ((ClientApi) this).createNativeAdViewDelegate(frame, frame2);
                reply.writeNoException();
                I9.e(reply, rezultCreateNativeAdViewDelegateDeferred);
                return true;
            case 6:
                IObjectWrapper contextWrapper5 = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                oi requestInfo4 = ni.w4(data.readStrongBinder());
                int versionCode5 = data.readInt();
                I9.b(data);
                // Code 6 unwraps the context itself instead of delegating. The cast throws
                // ClassCastException if the wrapper holds anything other than a Context.
                Context context1 = (Context) ObjectWrapper.unwrap(contextWrapper5);
                // dq.d receives the unwrapped context, the oi and the int, and P() on its result
                // yields the builder whose b field is set next.
                br adsBuilder = dq.d(context1, requestInfo4, versionCode5).P();
                // getClass() on a null context throws NullPointerException here, so a null context
                // never reaches adsBuilder.b.
                context1.getClass();
                adsBuilder.b = context1;
                // The reply object is p() of adsBuilder.a().a, cast to Ka0 for the call and to mR
                // for the result.
                mR rezultCreateAdLoaderBuilderPrimes = (mR) ((Ka0) adsBuilder.a().a).p();
                reply.writeNoException();
                I9.e(reply, rezultCreateAdLoaderBuilderPrimes);
                return true;
            case 7:
                // Code 7 works like code 4: it consumes one wrapper, ignores it and returns a null
                // binder.
                IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                I9.b(data);
                reply.writeNoException();
                reply.writeStrongBinder(null);
                return true;
            case 8:
                // getMobileAdsSettings
                IObjectWrapper contextWrapper7 = ParcelHelper.readObjectWrapper(data, data);
                ak resultMobileAdsSettings1 = ((ClientApi) this).getMobileAdsSettings(contextWrapper7);
                reply.writeNoException();
                I9.e(reply, resultMobileAdsSettings1);
                return true;
            case 9:
                // getVersionInfo
                IObjectWrapper contextWrapper8 = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                int versionCode6 = data.readInt();
                I9.b(data);
                VersionInfoParcel resultVersionInfo = ((ClientApi) this).getVersionInfo(contextWrapper8, versionCode6);
                reply.writeNoException();
                I9.e(reply, resultVersionInfo);
                return true;
            case 10:
                AdSizeParcel adSize3;
                // createBannerAdManager
                IObjectWrapper contextWrapper9 = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                adSize3 = (AdSizeParcel) I9.a(data, AdSizeParcel.CREATOR);
                String adUnitId4 = data.readString();
                int versionCode7 = data.readInt();
                I9.b(data);
                BannerAdManager rezultCreateBannerAdManager = ((ClientApi) this).createBannerAdManager(contextWrapper9, adSize3, adUnitId4, versionCode7);
                reply.writeNoException();
                I9.e(reply, rezultCreateBannerAdManager);
                return true;
            case 11:
                // Code 11 builds fA from three unwrapped objects without calling ClientApi. The
                // first wrapper must hold a View and the other two must hold HashMaps, or the
                // casts throw ClassCastException.
                IObjectWrapper view = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                IObjectWrapper view2 = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                IObjectWrapper view3 = ParcelHelper.readObjectWrapper(data, data);
                View ktView = (View) ObjectWrapper.unwrap(view);
                HashMap ktHashMap = (HashMap) ObjectWrapper.unwrap(view2);
                HashMap ktHashMap2 = (HashMap) ObjectWrapper.unwrap(view3);
                fA nativeAdViewHolderDelegateDeferred = new fA(ktView, ktHashMap, ktHashMap2);
                reply.writeNoException();
                I9.e(reply, nativeAdViewHolderDelegateDeferred);
                return true;
            case 12:
                // createRewardedAd
                IObjectWrapper contextWrapper10 = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                String adUnitId11 = data.readString();
                oi requestInfo10 = ni.w4(data.readStrongBinder());
                int versionCode9 = data.readInt();
                I9.b(data);
                // Codes 12 to 15, 17 and 18 repeat the same sequence: read, I9.b, delegate call,
                // reply. Only the argument list changes.
                Dl rezultCreateRewardedAd = ((ClientApi) this).createRewardedAd(contextWrapper10, adUnitId11, requestInfo10, versionCode9);
                reply.writeNoException();
                I9.e(reply, rezultCreateRewardedAd);
                return true;
            case 13:
                AdSizeParcel adSize5;
                // createInterstitialAdManager
                IObjectWrapper contextWrapper11 = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                adSize5 = (AdSizeParcel) I9.a(data, AdSizeParcel.CREATOR);
                String adUnitId6 = data.readString();
                oi requestInfo6 = ni.w4(data.readStrongBinder());
                int versionCode11 = data.readInt();
                I9.b(data);
                BannerAdManager rezultCreateInterstitialAdManager = ((ClientApi) this).createInterstitialAdManager(contextWrapper11, adSize5, adUnitId6, requestInfo6, versionCode11);
                reply.writeNoException();
                I9.e(reply, rezultCreateInterstitialAdManager);
                return true;
            case 14:
                // createSignalGenerator
                IObjectWrapper contextWrapper12 = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                oi requestInfo7 = ni.w4(data.readStrongBinder());
                int versionCode12 = data.readInt();
                I9.b(data);
                Am rezultCreateSignalGenerator = ((ClientApi) this).createSignalGenerator(contextWrapper12, requestInfo7, versionCode12);
                reply.writeNoException();
                I9.e(reply, rezultCreateSignalGenerator);
                return true;
            case 15:
                // createOfflineUtils
                IObjectWrapper contextWrapper13 = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                oi requestInfo8 = ni.w4(data.readStrongBinder());
                int versionCode13 = data.readInt();
                I9.b(data);
                Sj rezultCreateOfflineUtils = ((ClientApi) this).createOfflineUtils(contextWrapper13, requestInfo8, versionCode13);
                reply.writeNoException();
                I9.e(reply, rezultCreateOfflineUtils);
                return true;
            case 16:
                // Code 16 reads a context wrapper, an oi, an int and then the listener binder, in
                // that order.
                IObjectWrapper contextWrapper14 = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                oi requestInfo9 = ni.w4(data.readStrongBinder());
                int versionCode14 = data.readInt();
                // The event listener binder may be absent on the wire: a null binder leaves
                // h5returns null, and Vq is then built without a listener.
                IBinder binder = data.readStrongBinder();
                Dg h5returns = null;
                if (binder != null) {
                    // queryLocalInterface returns the listener object when it lives in this
                    // process. Otherwise a new Cg is built from the same descriptor and the raw
                    // binder.
                    IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.h5.client.IH5AdsEventListener");
                    if (queryLocalInterface instanceof Dg) {
                        h5returns = (Dg) queryLocalInterface;
                    } else {
                        h5returns = new Cg("com.google.android.gms.ads.internal.h5.client.IH5AdsEventListener", binder);
                    }
                }
                I9.b(data);
                Context context = (Context) ObjectWrapper.unwrap(contextWrapper14);
                // dq.d gets the same three inputs as in code 6. Vq is then built from its c field,
                // the context and the listener, which may be null.
                Kq kq = dq.d(context, requestInfo9, versionCode14);
                // As in code 6, getClass() throws NullPointerException on a null context before
                // the context reaches Vq.
                context.getClass();
                aE resultH5AdsBuilder = (aE) new Vq(kq.c, context, h5returns).e.p();
                reply.writeNoException();
                I9.e(reply, resultH5AdsBuilder);
                return true;
            case 17:
                // createRewardedVideoAd
                IObjectWrapper contextWrapper15 = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                oi requestInfo11 = ni.w4(data.readStrongBinder());
                int versionCode16 = data.readInt();
                I9.b(data);
                RewardedVideoAd resultRewardedVideoAd = ((ClientApi) this).createRewardedVideoAd(contextWrapper15, requestInfo11, versionCode16);
                reply.writeNoException();
                I9.e(reply, resultRewardedVideoAd);
                return true;
            case 18:
                // createNativeAdLoader
                IObjectWrapper contextWrapper16 = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                oi requestInfo12 = ni.w4(data.readStrongBinder());
                int versionCode17 = data.readInt();
                I9.b(data);
                NativeAdLoader rezultCreateAdLoader = ((ClientApi) this).createNativeAdLoader(contextWrapper16, requestInfo12, versionCode17);
                reply.writeNoException();
                I9.e(reply, rezultCreateAdLoader);
                return true;
            // Unknown codes return false and leave reply untouched.
            default:
                return false;
        }
    }
}
