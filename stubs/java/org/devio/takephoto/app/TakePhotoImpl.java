// Stand-in for TakePhoto's TakePhotoImpl (org.devio.takephoto). It is not the real library: a photo
// is taken with the system camera (ACTION_IMAGE_CAPTURE into the caller's file Uri) or picked from
// the album (ACTION_PICK, copied into the cache dir), scaled and re-encoded as JPEG within the
// compress limits, and reported as file paths through the TakeResultListener.
package org.devio.takephoto.app;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.LubanOptions;
import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class TakePhotoImpl implements TakePhoto {
    private static final int REQUEST_CAPTURE = 0x7101;
    private static final int REQUEST_GALLERY = 0x7102;
    private static final String KEY_OUT_URI = "takephoto_out_uri";

    private final Activity mActivity;
    private final TakeResultListener mListener;
    private CompressConfig mCompressConfig;
    private Uri mOutUri;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        mActivity = activity;
        mListener = listener;
    }

    @Override
    public void onPickFromCapture(Uri outPutUri) {
        mOutUri = outPutUri;
        start(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, outPutUri), REQUEST_CAPTURE);
    }

    @Override
    public void onPickFromGallery() {
        start(new Intent(Intent.ACTION_PICK).setType("image/*"), REQUEST_GALLERY);
    }

    private void start(Intent intent, int requestCode) {
        try {
            mActivity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            mListener.takeFail(null, "没有可用的相机或相册");
        }
    }

    /** Compression runs synchronously in onActivityResult, so no progress dialog is shown. */
    @Override
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        mCompressConfig = config;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) mOutUri = savedInstanceState.getParcelable(KEY_OUT_URI);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable(KEY_OUT_URI, mOutUri);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CAPTURE && requestCode != REQUEST_GALLERY) return;
        if (resultCode != Activity.RESULT_OK) {
            mListener.takeCancel();
            return;
        }
        String path;
        try {
            File raw = requestCode == REQUEST_CAPTURE ? new File(mOutUri.getPath()) : copyPicked(data.getData());
            path = compress(raw);
        } catch (IOException | RuntimeException e) {
            mListener.takeFail(null, "图片读取失败：" + e.getMessage());
            return;
        }
        // Only the compressed path is reported; TakePhoto's TImage also carries the original file
        // path.
        mListener.takeSuccess(TResult.of(new TImage(path)));
    }

    private File copyPicked(Uri uri) throws IOException {
        if ("file".equals(uri.getScheme())) return new File(uri.getPath());
        File out = new File(mActivity.getCacheDir(), "pick_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = mActivity.getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            if (in == null) throw new IOException("cannot open " + uri);
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) os.write(buf, 0, n);
        }
        return out;
    }

    private String compress(File raw) throws IOException {
        if (mCompressConfig == null) return raw.getPath();
        LubanOptions options = mCompressConfig.getLubanOptions();
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(raw.getPath(), bounds);
        BitmapFactory.Options decode = new BitmapFactory.Options();
        decode.inSampleSize = 1;
        while (bounds.outWidth / decode.inSampleSize > options.getMaxWidth()
                || bounds.outHeight / decode.inSampleSize > options.getMaxHeight()) {
            decode.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(raw.getPath(), decode);
        if (bitmap == null) throw new IOException("not an image: " + raw);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int quality = 90;
        do {
            bytes.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
            quality -= 10;
        } while (bytes.size() > options.getMaxSize() && quality > 0);
        bitmap.recycle();
        File out = new File(mActivity.getCacheDir(), "compress_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream os = new FileOutputStream(out)) {
            bytes.writeTo(os);
        }
        if (!mCompressConfig.isEnableReserveRaw()) raw.delete();
        return out.getPath();
    }
}
