// Stand-in for CameraX's ProcessCameraProvider (CameraX is not served by the registry): binds use cases to a camera for a lifecycle; with no camera device, frames come in through deliverFrame.
package androidx.camera.lifecycle;

import android.content.Context;
import android.os.Looper;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.Preview;
import androidx.camera.core.TorchState;
import androidx.camera.core.UseCase;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ProcessCameraProvider {

    private static ProcessCameraProvider instance;

    private final List<UseCase> bound = new ArrayList<>();

    private ProcessCameraProvider() {
    }

    /**
     * Completes at once with one process-wide instance; in CameraX the future may complete later,
     * once the provider has initialized.
     */
    public static synchronized ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        if (instance == null) {
            instance = new ProcessCameraProvider();
        }
        return Futures.immediateFuture(instance);
    }

    /**
     * Binds at once, on any thread and whatever the lifecycle's state; CameraX requires the main
     * thread and opens the camera only while the lifecycle is started.
     */
    public Camera bindToLifecycle(LifecycleOwner lifecycleOwner, CameraSelector cameraSelector, UseCase... useCases) {
        final List<UseCase> added = new ArrayList<>(Arrays.asList(useCases));
        synchronized (this) {
            bound.addAll(added);
        }
        for (UseCase useCase : added) {
            if (useCase instanceof Preview) {
                ((Preview) useCase).setBound(true);
            }
        }
        lifecycleOwner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(LifecycleOwner owner) {
                unbind(added.toArray(new UseCase[0]));
            }
        });
        return new BoundCamera(cameraSelector.getLensFacing() == CameraSelector.LENS_FACING_BACK);
    }

    public void unbind(UseCase... useCases) {
        for (UseCase useCase : useCases) {
            boolean removed;
            synchronized (this) {
                removed = bound.remove(useCase);
            }
            if (removed && useCase instanceof Preview) {
                ((Preview) useCase).setBound(false);
            }
        }
    }

    public void unbindAll() {
        UseCase[] all;
        synchronized (this) {
            all = bound.toArray(new UseCase[0]);
        }
        unbind(all);
    }

    public synchronized boolean isBound(UseCase useCase) {
        return bound.contains(useCase);
    }

    /**
     * The stand-in's sensor: hands one frame to every bound image analysis. The frame is closed
     * unread when none is bound.
     */
    public void deliverFrame(ImageProxy image) {
        List<ImageAnalysis> analyses = new ArrayList<>();
        synchronized (this) {
            for (UseCase useCase : bound) {
                if (useCase instanceof ImageAnalysis) {
                    analyses.add((ImageAnalysis) useCase);
                }
            }
        }
        if (analyses.isEmpty()) {
            image.close();
        }
        for (ImageAnalysis analysis : analyses) {
            analysis.analyze(image);
        }
    }

    /** A camera with a flash unit on the back lens only. */
    private static final class BoundCamera implements Camera, CameraControl, CameraInfo {
        private final boolean hasFlash;
        private final MutableLiveData<Integer> torchState = new MutableLiveData<>(TorchState.OFF);

        BoundCamera(boolean hasFlash) {
            this.hasFlash = hasFlash;
        }

        @Override
        public CameraControl getCameraControl() {
            return this;
        }

        @Override
        public CameraInfo getCameraInfo() {
            return this;
        }

        @Override
        public boolean hasFlashUnit() {
            return hasFlash;
        }

        @Override
        public LiveData<Integer> getTorchState() {
            return torchState;
        }

        @Override
        public ListenableFuture<Void> enableTorch(boolean torch) {
            // Completes even when nothing is bound; in CameraX the future fails while the camera
            // is closed.
            if (!hasFlash) {
                return Futures.immediateFailedFuture(new IllegalStateException("No flash unit"));
            }
            int state = torch ? TorchState.ON : TorchState.OFF;
            if (Looper.myLooper() == Looper.getMainLooper()) {
                torchState.setValue(state);
            } else {
                torchState.postValue(state);
            }
            return Futures.immediateFuture(null);
        }
    }
}
