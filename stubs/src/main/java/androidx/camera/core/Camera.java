// Stand-in for CameraX's Camera (CameraX is not served by the registry): a bound camera's control and info.
package androidx.camera.core;

public interface Camera {
    CameraControl getCameraControl();

    CameraInfo getCameraInfo();
}
