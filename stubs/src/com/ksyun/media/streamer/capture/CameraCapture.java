// Stand-in for the KSY streamer's camera capture (not served): no camera is opened, so there are no
// camera parameters to read.
package com.ksyun.media.streamer.capture;

import android.hardware.Camera;

public class CameraCapture {
    private Camera.Parameters parameters;

    /** The open camera's parameters; null while no camera is open. */
    public Camera.Parameters getCameraParameters() {
        return parameters;
    }

    public void setCameraParameters(Camera.Parameters parameters) {
        this.parameters = parameters;
    }
}
