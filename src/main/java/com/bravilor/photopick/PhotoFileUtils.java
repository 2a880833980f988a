/*
 * Turns a picked image into a file in the app cache directory. Paths ending in .gif come back as
 * the original file, files under 1048576 bytes are copied byte for byte into a new temp file, and
 * larger ones are decoded at reduced resolution and re-encoded as JPEG. compressImage is the
 * public entry; it uses createTempImageFile for the target and copyFile for the plain copy.
 */
package com.bravilor.photopick;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.Date;

public class PhotoFileUtils {

  /**
   * create a temp image file.
   */
  private static File createTempImageFile(Context context) {
    File file = null;
    String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
    String imageFileName = "IMG_" + timeStamp;
    // On IOException the stack trace is printed and null is returned instead of an exception.
    try {
      // createTempFile adds generated characters after the prefix, so two calls within the same
      // second still get distinct names.
      file = File.createTempFile(
              imageFileName,      /* prefix */
              ".jpg",             /* suffix */
              context.getCacheDir() /* directory */
      );

    } catch (IOException e) {
      e.printStackTrace();
    }
    return file;
  }

  public static File compressImage(Context context, String uri) throws IOException {
    // The uri is converted back to a filesystem path, and all later steps work on that path.
    String filePath = ImageInfo.uriToPath(uri);
    File file = new File(filePath);
    // 如果是GIF文件，那么我们就不进行压缩
    File result = file;
    // GIF detection is by suffix only, and a GIF is returned as the original file rather than a
    // copy.
    if (!isGifFile(filePath)) {
      long len = file.length();
      // At or above 1048576 bytes the image is shrunk; below it the file is copied unchanged.
      if (len >= 1048576) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode pass fills in only the dimensions and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        int height = options.outHeight;
        int width = options.outWidth;

        // A 4194304-byte file gives scale 4.0 and ratio 2.0, so each side is divided by 2 and the
        // pixel count by 4.
        double scale = len / (float) 1048576;
        double ratio = Math.sqrt(scale);
        int newHeight = (int) (height / ratio);
        int newWidth = (int) (width / ratio);

        options.outHeight = newHeight;
        options.outWidth = newWidth;
        // Adding 0.5 rounds to the nearest integer: ratio 2.0 gives 2 and ratio 1.3 gives 1, so
        // files below about 2.25 times 1048576 bytes decode at full size. The decoder rounds
        // non-power-of-two values down, so 3 acts as 2.
        options.inSampleSize = (int) (ratio + 0.5);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
        // A file the decoder cannot read is reported like any other read failure.
        if (bitmap == null) {
          throw new IOException("cannot decode " + filePath);
        }
        file = createTempImageFile(context);
        FileOutputStream fileOut = new FileOutputStream(file);
        try {
          // Output is JPEG at quality 50, matching the .jpg suffix of the temp file.
          bitmap.compress(Bitmap.CompressFormat.JPEG, 50, fileOut);
        } finally {
          fileOut.close();
        }
        // Recycling frees the pixel memory at once; the bitmap is not used after this.
        if (bitmap != null && !bitmap.isRecycled()) {
          bitmap.recycle();
        }
        result = file;
      } else if (len < 1048576) {
        result = createTempImageFile(context);
        copyFile(file, result);
      }
    }
    return result;
  }

  /**
   * copy file
   */
  private static void copyFile(File src, File dst) throws IOException {
    FileChannel inChannel = null;
    FileChannel outChannel = null;
    try {
      inChannel = new FileInputStream(src).getChannel();
      outChannel = new FileOutputStream(dst).getChannel();
      // Copies inChannel.size() bytes into the destination, starting at its position 0.
      outChannel.transferFrom(inChannel, 0, inChannel.size());

    } finally {
      // Both channels are closed in finally, and closing a channel also closes the stream it came
      // from.
      if (inChannel != null) {
        inChannel.close();
      }
      if (outChannel != null) {
        outChannel.close();
      }
    }
  }

  /**
   * 检查给定的路径的文件是不是gif文件
   */
  private static boolean isGifFile(String filepath) {
    // Case-insensitive suffix test: "a.GIF" matches, but a GIF file without that suffix does not.
    return filepath.toLowerCase().endsWith(".gif");
  }

}
