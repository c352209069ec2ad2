// Stand-in for CameraX's SurfaceRequest (CameraX is not served by the registry): a bound preview asking for a surface of a size.
package androidx.camera.core;

import android.util.Size;

public final class SurfaceRequest {
    private final Size resolution;

    public SurfaceRequest(Size resolution) {
        this.resolution = resolution;
    }

    public Size getResolution() {
        return resolution;
    }
}
