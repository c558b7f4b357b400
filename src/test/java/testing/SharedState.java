package testing;

import androidx.core.content.FileProvider;

import retrofit2.Retrofit;

import java.util.Map;

/**
 * Library state that lives as long as the test JVM, while each Robolectric test has a new app.
 */
public final class SharedState {
    private SharedState() {
    }

    /** FileProvider keeps each authority's roots in a static cache; a new app has new folders. */
    public static void clearFileProviderRoots() throws Exception {
        java.lang.reflect.Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /**
     * Retrofit picks its platform once, by the VM name, when it first loads: make it the device's,
     * so that replies are answered on the main thread, whichever test loads it first.
     */
    public static void useAndroidRetrofit() {
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            new Retrofit.Builder();
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }
}
