/*
 * Provides the one Gson instance used for JSON across the app.
 */
package factory;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import internal.Excluder;

public final class JsonMapperFactory {
    /**
     * Built once when the class loads; every call returns this same instance.
     */
    private static final Gson DEFAULT = new GsonBuilder().registerTypeAdapterFactory(Excluder.INSTANCE).create();

    private JsonMapperFactory() {
    }

    /** The shared Gson, with the project's exclusion rules registered. */
    public static Gson getDefault() {
        return DEFAULT;
    }
}
