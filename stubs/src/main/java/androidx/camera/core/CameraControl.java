// Stand-in for CameraX's CameraControl (CameraX is not served by the registry): switches the torch.
package androidx.camera.core;

import com.google.common.util.concurrent.ListenableFuture;

public interface CameraControl {
    ListenableFuture<Void> enableTorch(boolean torch);
}
