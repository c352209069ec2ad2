// Stand-in for CameraX's ImageProxy (CameraX is not served by the registry): one camera frame handed to an analyzer.
package androidx.camera.core;

import android.media.Image;

public interface ImageProxy extends AutoCloseable {
    /** The frame's image, or null when it has none. */
    Image getImage();

    ImageInfo getImageInfo();

    @Override
    void close();
}
