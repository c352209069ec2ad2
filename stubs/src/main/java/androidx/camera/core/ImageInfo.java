// Stand-in for CameraX's ImageInfo (CameraX is not served by the registry): metadata of a frame.
package androidx.camera.core;

public interface ImageInfo {
    int getRotationDegrees();
}
