/*
 * Scales a Bitmap to 600 by 800 pixels, encodes it as JPEG at quality 100 and writes the bytes to
 * outputFile, returning a Single of TRUE on success or FALSE on a file error.
 */
package app.scan;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public final class BitmapJpegSaver implements io.reactivex.functions.Function {
    public final File outputFile;

    public BitmapJpegSaver(File outputFile) {
        this.outputFile = outputFile;
    }

    @Override
    public final Object apply(Object obj) {
        Bitmap source = (Bitmap) obj;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Both target sizes are fixed, so a 1080 by 1920 frame also comes out 600 by 800,
        // resampled with filtering.
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(source, 600, 800, true);
        scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        byte[] byteArray = out.toByteArray();
        try {
            FileOutputStream fos = new FileOutputStream(outputFile);
            try {
                fos.write(byteArray);
                fos.flush();
            } finally {
                // close runs in finally, so a failed write still releases the file before the
                // catch below.
                fos.close();
            }
            return io.reactivex.Single.just(Boolean.TRUE);
        } catch (FileNotFoundException e) {
            int code = ScooterPhotoViewModel.DEFAULT_CODE;
            e.toString();
            e.printStackTrace();
        } catch (IOException e) {
            int code = ScooterPhotoViewModel.DEFAULT_CODE;
            e.toString();
            e.printStackTrace();
        }
        // A file failure comes back as a FALSE value rather than an error signal, so the
        // subscriber's error path never sees it.
        return io.reactivex.Single.just(Boolean.FALSE);
    }
}
