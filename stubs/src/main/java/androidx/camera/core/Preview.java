// Stand-in for CameraX's Preview use case (CameraX is not served by the registry): asks its surface provider for a surface once bound.
package androidx.camera.core;

import android.util.Size;

public final class Preview extends UseCase {

    public interface SurfaceProvider {
        void onSurfaceRequested(SurfaceRequest request);
    }

    private SurfaceProvider surfaceProvider;
    private boolean bound;

    private Preview() {
    }

    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
        this.surfaceProvider = surfaceProvider;
        requestSurface();
    }

    /** Called by the camera provider when it binds or unbinds this preview. */
    public void setBound(boolean bound) {
        this.bound = bound;
        requestSurface();
    }

    private void requestSurface() {
        if (bound && surfaceProvider != null) {
            surfaceProvider.onSurfaceRequested(new SurfaceRequest(new Size(640, 480)));
        }
    }

    public static final class Builder {
        public Preview build() {
            return new Preview();
        }
    }
}
