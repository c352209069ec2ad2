// Stand-in for CameraX's CameraInfo (CameraX is not served by the registry): flash unit and torch state of a camera.
package androidx.camera.core;

import androidx.lifecycle.LiveData;

public interface CameraInfo {
    boolean hasFlashUnit();

    LiveData<Integer> getTorchState();
}
