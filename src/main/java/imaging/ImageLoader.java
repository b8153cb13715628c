/*
 * Declares the single entry point that runs an image Request and returns a RequestHandle. It also
 * declares a Builder that holds loader configuration.
 */
package imaging;

import android.app.Application;
import android.content.Context;

import cache.ImageCache;
import extras.ExtrasBuilder;
import request.Request;
import request.RequestHandle;

import kotlin.Lazy;

public interface ImageLoader {

    RequestHandle execute(Request request);

    public static final class Builder {

        /**
         * Keeps the application context rather than the Application passed in. It starts with the
         * default request policy, no cache supplier, no component registry and an empty extras
         * builder.
         */
        public Builder(Application application) {
            this.context = application.getApplicationContext();
            this.defaultPolicy = Request.Defaults.DEFAULT;
            this.componentsLazy = null;
            this.componentRegistry = null;
            this.extras = new ExtrasBuilder();
        }

        public final Context context;
        public final Request.Defaults defaultPolicy;
        /**
         * Null until assigned; the cache is reached through Lazy, so it is created only when first
         * read.
         */
        public Lazy<? extends ImageCache> componentsLazy;

        /**
         * Null until assigned.
         */
        public ComponentRegistry componentRegistry;

        public final ExtrasBuilder extras;
    }

}
