package app.device;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/** The ID photos: picked, shrunk to a JPEG for upload, shown as a preview, sent as a part. */
public class ImageUtils {

    private static final int MAX_SIDE = 1280;

    /** A file path for a picked image; a content URI is first copied into the cache. */
    public static String getPathFromUri(Context context, Uri uri) throws IOException {
        // A file URI is used as is. Any other scheme is copied into the cache first.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        File copy = new File(context.getCacheDir(), System.currentTimeMillis() + ".jpg");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
        }
        return copy.getPath();
    }

    /** src scaled down to at most MAX_SIDE pixels a side and written to outPath as JPEG; src itself if that fails. */
    public static File compressImageFile(File src, String outPath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first decode reads only the width and height, not the pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(src.getPath(), options);
        options.inSampleSize = 1;
        // Power-of-two steps: a 4000x3000 photo needs inSampleSize 4 and decodes to 1000x750. If
        // the bounds cannot be read, the loop does not run and the decode below returns null.
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(src.getPath(), options);
        if (bitmap == null) {
            return src;
        }
        try (OutputStream out = new FileOutputStream(outPath)) {
            // Quality 80 JPEG, whatever format the source was.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (IOException e) {
            return src;
        }
        return new File(outPath);
    }

    /** The preview of what compressImageFile writes to outPath, or null when it cannot be decoded. */
    public static Bitmap compressImageToBitmap(File src, String outPath) {
        // The output file is decoded again at its reduced size for the preview.
        return BitmapFactory.decodeFile(compressImageFile(src, outPath).getPath());
    }

    /** The "images" part of the ID upload, or null for no file. */
    public static MultipartBody.Part createFilePart(File file) {
        if (file == null) {
            return null;
        }
        return MultipartBody.Part.createFormData("images", file.getName(), RequestBody.create(MediaType.parse("image/jpeg"), file));
    }
}
