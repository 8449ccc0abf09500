// Stand-in for the camera-flash library (a device, not rebuilt): drives android.hardware.Camera's flash. Initialize
// opens the camera and reports event_ready(success); a later flash call opens it again after Release. Without a
// flash (or camera) there is nothing to switch and the modes read "false", as the app checks.
package xvs.ACL;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.hardware.Camera;

import java.util.ArrayList;
import java.util.List;

import anywheresoftware.b4a.BA;

@SuppressWarnings("deprecation")
public class ACL {
	private static final String NO_FLASH = "false";
	private BA ba;
	private String eventName;
	private Camera camera;

	public void Initialize(BA ba, Activity activity, String eventName) {
		this.ba = ba;
		this.eventName = eventName.toLowerCase(BA.cul);
		Release();
		boolean opened;
		try {
			camera();
			opened = true;
		} catch (RuntimeException e) {
			opened = false;
		}
		final boolean success = opened;
		BA.handler.post(new Runnable() {
			@Override
			public void run() {
				ACL.this.ba.raiseEvent(ACL.this, ACL.this.eventName + "_ready", success);
			}
		});
	}

	private Camera camera() {
		if (camera == null) {
			if (Camera.getNumberOfCameras() == 0)
				throw new RuntimeException("This device has no camera");
			camera = Camera.open();
		}
		return camera;
	}

	private static boolean hasFlash() {
		return BA.applicationContext.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
	}

	/** Sets the flash through the camera's parameters, opening it again after Release; without a flash, none. */
	private void setFlashMode(String mode) {
		if (!hasFlash())
			return;
		Camera.Parameters p = camera().getParameters();
		p.setFlashMode(mode);
		camera.setParameters(p);
	}

	public void FlashTorch() {
		setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
	}

	/** A released camera's flash is already off. */
	public void FlashOff() {
		if (camera != null)
			setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
	}

	/** The camera's flash modes, or a list holding "false" where it has no flash. */
	public List<Object> getSupportedFlashMode() {
		List<String> modes = hasFlash() ? camera().getParameters().getSupportedFlashModes() : null;
		List<Object> answer = new ArrayList<Object>();
		if (modes == null || modes.isEmpty())
			answer.add(NO_FLASH);
		else
			answer.addAll(modes);
		return answer;
	}

	public String getCurrentFlashMode() {
		if (!hasFlash())
			return NO_FLASH;
		if (camera == null)
			return Camera.Parameters.FLASH_MODE_OFF;
		String mode = camera.getParameters().getFlashMode();
		return mode == null ? NO_FLASH : mode;
	}

	/** Frees the camera; as on a phone, its flash goes out with it. */
	public void Release() {
		if (camera != null) {
			setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
			camera.release();
		}
		camera = null;
	}
}
