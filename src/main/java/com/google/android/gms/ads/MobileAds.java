/*
 * Routes static calls from the app into the shared AdRequestRegistry singleton. Most methods take
 * the registry's lock, make sure its remote service is available, forward one call and log a
 * RemoteException instead of rethrowing it. Some methods call ensureClient with the given context;
 * the rest fail the Preconditions check unless registry.service is already non-null. Custom-tab
 * and WebView registration skip the registry's service and go through a query info generator on
 * the main thread. startPreload checks a list of preload configurations against fixed and
 * flag-driven limits, then clamps each buffer size and passes the batch to a native ad loader that
 * is built on first use, under a separate preload lock.
 */
package com.google.android.gms.ads;

import api.AdFormat;
import api.OpenAdInspectorListener;
import api.RequestConfiguration;
import api.Version;

import initialization.InitializationStatus;
import initialization.SignalCallback;

import logging.AdLog;

import ads.internal.client.AdDataKey;
import ads.internal.client.AdRequestRegistry;
import ads.internal.client.AdsClientHolder;
import ads.internal.client.AdsServiceLoader;
import ads.internal.client.ClientConfig;
import ads.internal.client.CountIncrement;
import ads.internal.client.EmptyErrorListener;
import ads.internal.client.LowPowerPageUpdater;
import ads.internal.client.NativeAdLoader;
import ads.internal.client.NativeAdLoaderBuilder;
import ads.internal.client.NavigateToSettingsAction;
import ads.internal.client.ViewabilityListener;

import android.content.Context;
import android.os.RemoteException;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresPermission;
import androidx.browser.customtabs.CustomTabsCallback;
import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsSession;

import com.google.android.gms.ads.mediation.rtb.RtbAdapter;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.ads.AdFlags;
import com.google.android.gms.internal.ads.PreloadSignals;
import com.google.android.gms.internal.ads.QueryInfoGenerator;
import com.google.android.gms.internal.ads.QueryInfoUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import common.Preconditions;

import dynamic.ObjectWrapper;

import preload.PreloadConfiguration;
import preload.PreloadListener;

/**
 * Entry points for initializing and configuring the Mobile Ads SDK.
 */
public class MobileAds {

  @NonNull
  public static final String ERROR_DOMAIN = "com.google.android.gms.ads";

  /**
   * Initializes the Mobile Ads SDK.
   *
   * @param context the context used to initialize.
   */
  @RequiresPermission("android.permission.INTERNET")
  public static void initialize(@NonNull Context context) {
    // Passes a null callback, so this overload differs from the two-argument one only in not
    // supplying a SignalCallback.
    AdRequestRegistry.getInstance().initialize(context, null);
  }

  /**
   * Initializes the Mobile Ads SDK and passes the given callback on to the initialization.
   *
   * @param context the context used to initialize.
   */
  public static void initialize(@NonNull Context context, @NonNull SignalCallback callback) {
    AdRequestRegistry.getInstance().initialize(context, callback);
  }

  /**
   * Disables mediation adapter initialization.
   *
   * @param context the context used to disable mediation adapter initialization.
   */
  public static void disableMediationAdapterInitialization(@NonNull Context context) {
    final AdRequestRegistry registry = AdRequestRegistry.getInstance();
    // Holding the lock across ensureClient and the remote call keeps both steps together with
    // respect to the other methods here, which synchronize on the same lock.
    synchronized (registry.lock) {
      // Unlike the setters that use checkState, this method passes the context to ensureClient
      // rather than requiring registry.service to be set beforehand.
      registry.ensureClient(context);
      try {
        // A RemoteException is only logged at debug level, so the caller gets no sign that the
        // call failed.
        registry.service.disableMediationInitialization();
      } catch (RemoteException e) {
        AdLog.d("Unable to disable mediation adapter initialization.");
      }
    }
  }

  /**
   * Returns the current initialization status.
   */
  @Nullable
  public static InitializationStatus getInitializationStatus() {
    return AdRequestRegistry.getInstance().getInitializationStatus();
  }

  /**
   * Returns the current request configuration.
   */
  @NonNull
  public static RequestConfiguration getRequestConfiguration() {
    // Returns the object last stored by setRequestConfiguration as it is; nothing here copies it.
    return AdRequestRegistry.getInstance().requestConfiguration;
  }

  /**
   * Gets the current version of the Mobile Ads SDK, or 0.0.0 if the version string cannot be
   * parsed.
   */
  @NonNull
  public static Version getVersion() {
    // The returned registry is not used; the call is made only for whatever getInstance does when
    // it is accessed.
    AdRequestRegistry.getInstance();
    // TextUtils.split takes a regular expression, so the dot is escaped; "23.5.0" gives three
    // parts and Version(23, 5, 0).
    String[] parts = TextUtils.split("23.5.0", "\\.");
    Version version;
    // Any part count other than three, for example two parts from "23.5", falls back to 0.0.0.
    if (parts.length != 3) {
      version = new Version(0, 0, 0);
    } else {
      try {
        version = new Version(
                Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
      } catch (NumberFormatException e) {
        // A part that is not a number falls back to 0.0.0 instead of throwing to the caller.
        version = new Version(0, 0, 0);
      }
    }
    return version;
  }

  /**
   * Opens the ad inspector.
   *
   * @param context the context used to open the ad inspector.
   * @param listener notified when the ad inspector closes or could not be opened.
   */
  public static void openAdInspector(
          @NonNull Context context, @NonNull OpenAdInspectorListener listener) {
    final AdRequestRegistry registry = AdRequestRegistry.getInstance();
    synchronized (registry.lock) {
      registry.ensureClient(context);
      try {
        // The callback hands the inspector's close on to the listener; a remote call that throws
        // notifies it below.
        registry.service.openAdInspector(new EmptyErrorListener(listener));
      } catch (RemoteException e) {
        AdLog.d("Unable to open the ad inspector.");
        // The listener is told the inspector closed, so a caller waiting for that callback still
        // gets one when the remote call fails.
        if (listener != null) {
          listener.onAdInspectorClosed();
        }
      }
    }
  }

  /**
   * Opens the debug menu.
   *
   * @param context the context used to open the debug menu.
   * @param adUnitId the ad unit id passed to the debug menu.
   */
  public static void openDebugMenu(
          @NonNull Context context, @NonNull String adUnitId) {
    final AdRequestRegistry registry = AdRequestRegistry.getInstance();
    synchronized (registry.lock) {
      // This does not call ensureClient; registry.service must already be set, or checkState fails
      // before anything is sent.
      Preconditions.checkState(
              registry.service != null,
              "MobileAds.initialize() must be called prior to opening debug menu.");
      try {
        registry.service.openDebugMenu(adUnitId, new ObjectWrapper<>(context));
      } catch (RemoteException e) {
        AdLog.e("Unable to open debug menu.", e);
      }
    }
  }

  /**
   * Enables or disables the publisher first-party ID.
   *
   * @return Returns {@code true} on success, {@code false} otherwise.
   */
  public static boolean putPublisherFirstPartyIdEnabled(boolean enable) {
    final AdRequestRegistry registry = AdRequestRegistry.getInstance();
    synchronized (registry.lock) {
      Preconditions.checkState(
              registry.service != null,
              "MobileAds.initialize() must be called prior to enable/disable the publisher first-party"
                      + " ID.");
      try {
        registry.service.setPublisherFirstPartyIdEnabled(enable);
        // true only means the remote call returned without a RemoteException.
        return true;
      } catch (RemoteException e) {
        AdLog.e("Unable to " + (enable ? "enable" : "disable")
                        + " the publisher first-party ID.",
                e);
      }
    }
    // Reached only after a RemoteException; a missing service fails checkState instead of
    // returning false.
    return false;
  }

  /**
   * Registers a custom tabs session.
   *
   * @param context the context of the app that created the custom tabs session.
   * @param client the custom tabs client.
   * @param validDomainHost the domain host passed on with the session.
   * @param customTabsCallback an optional additional callback.
   * @return the registered session; null if registration failed.
   */
  @Nullable
  public static CustomTabsSession registerCustomTabsSession(
          @NonNull Context context,
          @NonNull CustomTabsClient client,
          @NonNull String validDomainHost,
          @Nullable CustomTabsCallback customTabsCallback) {
    AdRequestRegistry.getInstance();
    // Checked before any other work, so a call from another thread fails before the generator is
    // looked up.
    Preconditions.checkMainThread("#008 Must be called on the main UI thread.");

    QueryInfoGenerator queryInfoGenerator = QueryInfoUtil.getGenerator(context);
    // A null generator returns null with only a debug log, the same result the caller gets from a
    // failed registration below.
    if (queryInfoGenerator == null) {
      AdLog.d("Internal error, query info generator is null.");
      return null;
    }

    CustomTabsSession customTabsSession = null;
    try {
      // The remote call returns a wrapped object that is unwrapped and cast. An
      // IllegalArgumentException raised here is caught along with RemoteException, so either one
      // leaves the result null.
      customTabsSession =
              (CustomTabsSession) ObjectWrapper.unwrap(queryInfoGenerator.registerCustomTabsSession(
                      new ObjectWrapper<>(context),
                      new ObjectWrapper<>(client),
                      validDomainHost,
                      new ObjectWrapper<>(customTabsCallback)));
    } catch (RemoteException | IllegalArgumentException e) {
      AdLog.e("Unable to register custom tabs session. Error: ", e);
    }
    return customTabsSession;
  }

  /**
   * Registers a RtbAdapter by its canonical class name.
   *
   * @param rtbAdapterClass the Class of the RtbAdapter implementation.
   */
  public static void registerRtbAdapter(
          @NonNull Class<? extends RtbAdapter> rtbAdapterClass) {
    final AdRequestRegistry registry = AdRequestRegistry.getInstance();
    synchronized (registry.lock) {
      Preconditions.checkState(
              registry.service != null,
              "MobileAds.initialize() must be called prior to registering an RtbAdapter.");
      try {
        // Only the canonical class name is sent to the service; getCanonicalName returns null for
        // local and anonymous classes.
        registry.service.registerRtbAdapter(rtbAdapterClass.getCanonicalName());
      } catch (RemoteException e) {
        AdLog.e("Unable to register RtbAdapter", e);
      }
    }
  }

  /**
   * Registers a webview for ad requests to access. Must be called on the main UI thread.
   *
   * @param webView The WebView to register.
   */
  public static void registerWebView(@NonNull WebView webView) {
    AdRequestRegistry.getInstance();
    Preconditions.checkMainThread("#008 Must be called on the main UI thread.");

    // The null check comes after the main-thread check, so a null argument passed from another
    // thread fails the thread check first.
    if (webView == null) {
      AdLog.d("The webview to be registered cannot be null.");
      return;
    }

    // The generator is looked up from the WebView's own context, since no separate context is
    // passed to this method.
    QueryInfoGenerator queryInfoGenerator = QueryInfoUtil.getGenerator(webView.getContext());
    if (queryInfoGenerator == null) {
      AdLog.d("Internal error, query info generator is null.");
      return;
    }

    try {
      queryInfoGenerator.registerWebView(new ObjectWrapper<>(webView));
    } catch (RemoteException e) {
      AdLog.e("", e);
    }
  }

  /**
   * Sets whether the app is muted.
   */
  public static void setAppMuted(boolean muted) {
    final AdRequestRegistry registry = AdRequestRegistry.getInstance();
    synchronized (registry.lock) {
      Preconditions.checkState(
              registry.service != null,
              "MobileAds.initialize() must be called prior to setting app muted state.");
      try {
        registry.service.setAppMuted(muted);
      } catch (RemoteException e) {
        AdLog.e("Unable to set app mute state.", e);
      }
    }
  }

  /**
   * Sets the app volume. The volume must be in the range [0, 1], otherwise an
   * IllegalArgumentException is thrown.
   */
  public static void setAppVolume(float volume) {
    final AdRequestRegistry registry = AdRequestRegistry.getInstance();
    // The negated comparisons also reject NaN, which fails both tests, as well as values such as
    // -0.1 or 1.5; 0 and 1 themselves pass.
    if (!(volume >= 0) || !(volume <= 1)) {
      throw new IllegalArgumentException(
              "The app volume must be a value between 0 and 1 inclusive.");
    }
    // The range check runs before the lock and the service check, so an out-of-range volume throws
    // even when the service is not set.
    synchronized (registry.lock) {
      Preconditions.checkState(
              registry.service != null,
              "MobileAds.initialize() must be called prior to setting the app volume.");
      try {
        registry.service.setAppVolume(volume);
      } catch (RemoteException e) {
        AdLog.e("Unable to set app volume.", e);
      }
    }
  }

  /**
   * Sets the plugin name.
   *
   * @param pluginName the plugin's name.
   */
  private static void setPlugin(String pluginName) {
    final AdRequestRegistry registry = AdRequestRegistry.getInstance();
    synchronized (registry.lock) {
      // Follows the same guard-then-forward pattern as the other setters, logging a
      // RemoteException instead of rethrowing it.
      Preconditions.checkState(
              registry.service != null,
              "MobileAds.initialize() must be called prior to setting the plugin.");
      try {
        registry.service.setPlugin(pluginName);
      } catch (RemoteException e) {
        AdLog.e("Unable to set plugin.", e);
      }
    }
  }

  /**
   * Sets the request configuration.
   *
   * @param requestConfiguration configuration to be set; must not be null.
   */
  public static void setRequestConfiguration(
          @NonNull RequestConfiguration requestConfiguration) {
    final AdRequestRegistry registry = AdRequestRegistry.getInstance();
    // @NonNull is only an annotation, so this explicit check rejects null at run time before the
    // lock is taken.
    if (requestConfiguration == null) {
      throw new IllegalArgumentException("Null passed to setRequestConfiguration.");
    }
    synchronized (registry.lock) {
      // Stored under the lock as given; nothing here validates the configuration's contents.
      registry.requestConfiguration = requestConfiguration;
    }
  }

  /**
   * Validates the preload configurations and starts preloading. Throws an
   * IllegalArgumentException listing all problems if any configuration is invalid.
   */
  public static void startPreload(@NonNull Context context,
          @NonNull List<PreloadConfiguration> configurations, @NonNull PreloadListener listener) {
    final AdRequestRegistry registry = AdRequestRegistry.getInstance();

    // Errors are collected in a set, so a message raised by several configurations appears once,
    // and the order of messages in the final text is not fixed.
    Set<String> errors = new HashSet<>();

    Map<String, Integer> requestKeyCounts = new HashMap<>();
    for (PreloadConfiguration config : configurations) {
      // The key joins the format and the ad unit ID with '#'. Two configurations with the same
      // format and unit ID give that key a count of 2.
      String combined = config.adFormat + "#" + config.adUnitId;
      requestKeyCounts.put(combined, requestKeyCounts.getOrDefault(combined, 0) + 1);
    }

    for (Map.Entry<String, Integer> entry : requestKeyCounts.entrySet()) {
      int count = entry.getValue();
      if (count > 1) {
        errors.add("Preload configurations include duplicated ad unit IDs and ad format "
                + "combinations");
        // One duplicated pair is enough to add the message, so the scan stops at the first count
        // above one.
        break;
      }
    }

    HashMap<AdFormat, Integer> counts = new HashMap<>();
    for (int i = 0; i < configurations.size(); i++) {
      PreloadConfiguration config = configurations.get(i);
      AdFormat adFormat = config.adFormat;
      // Unsupported formats skip the per-format count and the buffer-size checks, so they add only
      // this message.
      if (!AdRequestRegistry.supportedFormats.contains(adFormat)) {
        errors.add("PreloadConfiguration ad format is not supported:" + config.adFormat);
        continue;
      }
      // The per-format values built with compute feed the limit check against the flag sizes
      // below.
      counts.compute(adFormat, new CountIncrement());
      // Buffer sizes from 0 through 15 pass. A value such as 16 or -1 adds a message that names
      // its format, and repeats for the same format collapse in the set.
      if (config.bufferSize > 15) {
        errors.add(String.format(
                Locale.US, "Preload configurations' buffer size exceeds the maximum limit %d "
                        + "for %s", 15, adFormat.name()));
      } else if (config.bufferSize < 0) {
        errors.add(String.format(
                Locale.US, "Preload configurations' buffer size less than 0 for %s",
                adFormat.name()));
      }
    }

    // Only app-open, interstitial and rewarded take their limits from flags. Any other supported
    // format gets 0 from getOrDefault below, so even one configuration of that format exceeds the
    // limit.
    HashMap<AdFormat, Integer> allowedPreloadSize = new HashMap<>(Map.of(
            AdFormat.APP_OPEN_AD,
            (Integer) ClientConfig.instance.flags.get(AdFlags.appOpenBufferSize),
            AdFormat.INTERSTITIAL,
            (Integer) ClientConfig.instance.flags.get(AdFlags.interstitialBufferSize),
            AdFormat.REWARDED,
            (Integer) ClientConfig.instance.flags.get(AdFlags.rewardedBufferSize)));

    for (Map.Entry<AdFormat, Integer> entry : counts.entrySet()) {
      AdFormat adFormat = entry.getKey();
      int requested = entry.getValue();
      Integer allowed = allowedPreloadSize.getOrDefault(adFormat, 0);
      // For example, three interstitial configurations against an interstitial flag value of 2 add
      // a message naming the limit 2.
      if (requested > allowed) {
        errors.add(String.format(
                Locale.US, "Preload configurations' size exceeds the maximum limit %d for %s",
                allowed, adFormat.name()));
      }
    }

    Status validationStatus;
    if (!errors.isEmpty()) {
      StringBuilder errorMessageBuilder = new StringBuilder();
      // Messages are joined with a comma and a space and no trailing separator, so two errors A
      // and B give "A, B".
      for (Iterator<String> it = errors.iterator(); it.hasNext(); ) {
        errorMessageBuilder.append(it.next());
        if (it.hasNext()) {
          errorMessageBuilder.append(", ");
        }
      }
      String errorMessage = errorMessageBuilder.toString();
      AdLog.d(errorMessage);
      // Gives the status a code above zero, which the check below turns into an exception carrying
      // the joined message.
      validationStatus = new Status(13, errorMessage, null, null);
    } else {
      validationStatus = Status.RESULT_SUCCESS;
    }

    String errorMessage =
            validationStatus.getStatusMessage() != null ? validationStatus.getStatusMessage() : "";
    // Success carries status code 0 and passes. Any error throws IllegalArgumentException here, so
    // nothing is preloaded and the listener is not used.
    if (validationStatus.getStatusCode() > 0) {
      throw new IllegalArgumentException(errorMessage);
    }

    // Runs only after validation has passed, so an invalid list never reaches the flags or the
    // loader.
    AdFlags.init(context);
    // A separate preloadLock guards the loader, so preloading does not wait on the service calls
    // that hold registry.lock.
    synchronized (registry.preloadLock) {
      // Initialize only when it is null.
      if (registry.nativeAdLoader == null) {
        // The loader is built once and kept on the registry for later calls, using the context of
        // the first startPreload that finds it null.
        AdsServiceLoader serviceLoader = AdsClientHolder.instance.serviceLoader;
        registry.nativeAdLoader = (NativeAdLoader) new NativeAdLoaderBuilder(
                serviceLoader, context, new PreloadSignals())
                                          .build(context, false);
      }

      ArrayList<AdDataKey> pairs = new ArrayList<>();
      for (int i = 0; i < configurations.size(); i++) {
        PreloadConfiguration config = configurations.get(i);

        // Each configuration gets its own request built from the requestId in its options, with an
        // extra that marks it as an SDK preload.
        LowPowerPageUpdater builder =
                NavigateToSettingsAction.createRequest(context, config.options.requestId);
        builder.extras.putBoolean("is_sdk_preload", true);

        int bufferSize = config.bufferSize;
        // A size of zero or less takes the default from a flag. Ordinal 5 reads the app-open flag,
        // 1 the interstitial flag and 2 the rewarded flag, and any other format defaults to 1.
        if (bufferSize <= 0) {
          switch (config.adFormat.ordinal()) {
            case 5:
              bufferSize = (Integer) ClientConfig.instance.flags.get(AdFlags.appOpenDefaultBuffer);
              break;
            case 1:
              bufferSize =
                      (Integer) ClientConfig.instance.flags.get(AdFlags.interstitialDefaultBuffer);
              break;
            case 2:
              bufferSize = (Integer) ClientConfig.instance.flags.get(AdFlags.rewardedDefaultBuffer);
              break;
            default:
              bufferSize = 1;
              break;
          }
        }

        int maxBuffer, minBuffer;
        // The same ordinal mapping picks the per-format bounds; any other format is limited to
        // exactly 1.
        switch (config.adFormat.ordinal()) {
          case 5:
            maxBuffer = (Integer) ClientConfig.instance.flags.get(AdFlags.appOpenMaxBuffer);
            minBuffer = (Integer) ClientConfig.instance.flags.get(AdFlags.appOpenMinBuffer);
            break;
          case 1:
            maxBuffer = (Integer) ClientConfig.instance.flags.get(AdFlags.interstitialMaxBuffer);
            minBuffer = (Integer) ClientConfig.instance.flags.get(AdFlags.interstitialMinBuffer);
            break;
          case 2:
            maxBuffer = (Integer) ClientConfig.instance.flags.get(AdFlags.rewardedMaxBuffer);
            minBuffer = (Integer) ClientConfig.instance.flags.get(AdFlags.rewardedMinBuffer);
            break;
          default:
            maxBuffer = 1;
            minBuffer = 1;
            break;
        }

        // The flag maximum is clamped into [1, 15], the minimum is capped at that maximum, and the
        // size is clamped between them. For example, max flag 20, min flag 2 and a size of 0 with
        // default 5 give max 15, min 2 and final 5. A size of 10 with max flag 4 gives 4.
        int maxBufferSize = Math.max(Math.min(maxBuffer, 15), 1);
        int minBufferSize = Math.min(minBuffer, maxBufferSize);
        int finalBufferSize = Math.max(Math.min(bufferSize, maxBufferSize), minBufferSize);

        // The key carries the format's formatId rather than its ordinal, together with the built
        // request and the clamped buffer size.
        AdDataKey pair = new AdDataKey(
                config.adUnitId, config.adFormat.formatId, builder, finalBufferSize);
        pairs.add(pair);
      }

      try {
        // Every configuration goes in one remote call, and the PreloadListener is passed wrapped
        // in a ViewabilityListener along with the callback interface name.
        registry.nativeAdLoader.preload(
                pairs,
                new ViewabilityListener("com.google.android.gms.ads.internal.client.IAdPreloadCallback", listener));
      } catch (RemoteException e) {
        // A RemoteException is logged and the method returns normally, so the caller gets no
        // exception from a failed start.
        AdLog.e("Unable to start preload.", e);
        Status failureStatus = Status.RESULT_SUCCESS;
        return;
      }
    }

    Status status = Status.RESULT_SUCCESS;
  }
}
