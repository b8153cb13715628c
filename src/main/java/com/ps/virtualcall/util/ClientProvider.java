/*
 * Assembles a new l.o_2 from the application context on each invoke. One builder gets a lazy cache
 * from CacheFactory and a registry with one decoder factory chosen by SDK level plus a
 * ListHolder-backed entry keyed to l.v_2. The defaults in builder.b are copied field by field into
 * a new B.f.a_2 that also carries an extras snapshot taken from builder.e. That copy goes into the
 * final builder together with a lazy built by l.j over the builder, the cache lazy and the
 * registry.
 */
package com.ps.virtualcall.util;

import android.app.Application;
import android.content.Context;
import android.os.Build;

import app.device.AppContext;
import app.http.FallbackFactory;
import app.ui.NavOrListAction;

import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

public final class ClientProvider implements Function0 {
    @Override
    public final Object invoke() {
        Application application = AppContext.getApplication();
        l.k.a_2 builder = new l.k.a_2(application);
        builder.c = LazyKt.lazy(new CacheFactory());
        l.c_2.a_2 builder2 = new l.c_2.a_2();
        // The decoder factory depends on the platform level
        if (Build.VERSION.SDK_INT >= 28) {
            r.b.a_2 imageDecoderFactory = new r.b.a_2();
            builder2.e.add(new NavOrListAction(imageDecoderFactory, 1));
        } else {
            r.h.a_2 legacyDecoderFactory = new r.h.a_2();
            builder2.e.add(new NavOrListAction(legacyDecoderFactory, 1));
        }
        ListHolder listHolder = new ListHolder();
        z.a_2 listHolderSource = new z.a_2(listHolder);
        builder2.a(new x.k.a_2(listHolderSource), Reflection.getOrCreateKotlinClass(l.v_2.class));
        builder.d = builder2.b();
        l.f.a_2 extrasBuilder = builder.e;
        extrasBuilder.getClass();
        Object obj = l.f.b;
        Map map = G.c_2.b(extrasBuilder.a);
        l.f extras = new l.f(map);
        B.f.a_2 builder3 = builder.b;
        Y2.m_2 fileSystem = builder3.a_5;
        Object obj2 = B.f.a_2.o;
        C.e scale = builder3.l_3;
        C.c_2 precision = builder3.m;
        CoroutineContext coroutineContext = builder3.b;
        CoroutineContext coroutineContext2 = builder3.c;
        CoroutineContext coroutineContext3 = builder3.d;
        B.c_2 cachePolicy = builder3.e_3;
        B.c_2 cachePolicy2 = builder3.f_3;
        B.c_2 cachePolicy3 = builder3.g;
        Function1<B.f, l.h> function1 = builder3.h;
        Function1<B.f, l.h> function12 = builder3.i_2;
        Function1<B.f, l.h> function13 = builder3.j;
        C.i sizeResolver = builder3.k;
        B.f.a_2 builder4 = new B.f.a_2(fileSystem, coroutineContext, coroutineContext2, coroutineContext3, cachePolicy, cachePolicy2, cachePolicy3, function1, function12, function13, sizeResolver, scale, precision, extras);
        Lazy memoryCacheLazy = LazyKt.lazy(new l.j(builder));
        Lazy cacheLazy = builder.c;
        // builder.c already holds the CacheFactory lazy set above, so the FallbackFactory branch
        // only runs if that assignment is removed.
        if (cacheLazy == null) {
            cacheLazy = LazyKt.lazy(new FallbackFactory(2));
        }
        Lazy lazy = cacheLazy;
        l.c_2 componentRegistry = builder.d;
        // Likewise, builder.d holds builder2's result here, and an empty l.c_2 is the fallback
        // when it is null.
        if (componentRegistry == null) {
            componentRegistry = new l.c_2();
        }
        Context context = builder.a;
        l.o_2.a_2 builder5 = new l.o_2.a_2(context, builder4, memoryCacheLazy, lazy, componentRegistry);
        return new l.o_2(builder5);
    }
}
