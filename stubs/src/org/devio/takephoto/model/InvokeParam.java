// Stand-in for TakePhoto, the camera/gallery picker (org.devio.takephoto.model): a TakePhoto call put to the
// InvokeListener before it runs.
package org.devio.takephoto.model;

import java.lang.reflect.Method;

public class InvokeParam {
    private final Method method;

    public InvokeParam(Method method) {
        this.method = method;
    }

    public Method getMethod() {
        return method;
    }
}
