// Stand-in for TakePhoto, the camera/gallery picker (org.devio.takephoto.permission): asked before each call.
package org.devio.takephoto.permission;

import org.devio.takephoto.model.InvokeParam;

public interface InvokeListener {
    PermissionManager.TPermissionType invoke(InvokeParam invokeParam);
}
