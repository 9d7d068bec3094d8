// Stand-in for TakePhoto's InvokeListener (org.devio.takephoto). It is not the real library: it is
// asked for a permission verdict before a TakePhoto pick method runs.
package org.devio.takephoto.permission;

import org.devio.takephoto.model.InvokeParam;

public interface InvokeListener {
    PermissionManager.TPermissionType invoke(InvokeParam invokeParam);
}
