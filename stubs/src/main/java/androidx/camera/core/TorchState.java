// Stand-in for CameraX's TorchState (CameraX is not served by the registry): torch on/off values.
package androidx.camera.core;

public final class TorchState {
    public static final int OFF = 0;
    public static final int ON = 1;

    private TorchState() {
    }
}
