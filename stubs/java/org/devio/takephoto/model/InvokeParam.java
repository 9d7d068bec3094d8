// Stand-in for TakePhoto's InvokeParam (org.devio.takephoto). It is not the real library: it names
// the TakePhoto method about to run, so the listener can check its permissions.
package org.devio.takephoto.model;

import java.lang.reflect.Method;

public class InvokeParam {
    /**
     * Library's InvokeParam also holds proxy, args.
     */
    private final Method method;

    public InvokeParam(Method method) {
        this.method = method;
    }

    public Method getMethod() {
        return method;
    }
}
