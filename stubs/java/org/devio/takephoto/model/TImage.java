// Stand-in for TakePhoto's TImage (org.devio.takephoto). It is not the real library: it holds the
// path of the compressed photo file.
package org.devio.takephoto.model;

/**
 * TakePhoto's TImage also holds originalPath.
 */
public class TImage {
    private final String compressPath;

    public TImage(String compressPath) {
        this.compressPath = compressPath;
    }

    public String getCompressPath() {
        return compressPath;
    }
}
