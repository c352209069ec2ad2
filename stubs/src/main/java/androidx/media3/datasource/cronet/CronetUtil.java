// Stand-in for media3-datasource-cronet's CronetUtil (not served by the registry): builds a Cronet engine from the providers installed, if any.
package androidx.media3.datasource.cronet;

import android.content.Context;

import org.chromium.net.CronetEngine;
import org.chromium.net.CronetProvider;

public final class CronetUtil {

    private CronetUtil() {
    }

    /** An engine from the first enabled native provider, or null when none can be built. */
    public static CronetEngine buildCronetEngine(Context context) {
        try {
            for (CronetProvider provider : CronetProvider.getAllProviders(context)) {
                if (!provider.isEnabled() || CronetProvider.PROVIDER_NAME_FALLBACK.equals(provider.getName())) {
                    continue;
                }
                try {
                    return provider.createBuilder().build();
                } catch (RuntimeException | UnsatisfiedLinkError e) {
                    // try the next provider
                }
            }
        } catch (RuntimeException e) {
            // no providers can be listed
        }
        return null;
    }
}
