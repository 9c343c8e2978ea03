/*
 * Downloads a zip for a device id, writes it to the app's animation zip path, then unpacks it into
 * the app files directory and reports the outcome as a Boolean Resource. subscribe starts the
 * request on the io scheduler and hands the request's observer to the emitter as its disposable,
 * so disposing downstream also disposes it. A reply goes to onDownloaded, and a request error goes
 * to ErrorLogHandler kind 0, which ends the emitter with onError. Extraction starts only after the
 * whole body has been written to disk.
 */
package app.service;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import okhttp3.ResponseBody;

import app.util.AppUtils;
import app.result2.Resource;

public final class DeviceInfoLoader implements ObservableOnSubscribe<Resource<Boolean>> {

    public final LogTagHolder repo;
    public final String deviceId;

    public DeviceInfoLoader(LogTagHolder repo, String deviceId) {
        this.repo = repo;
        this.deviceId = deviceId;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        int logTag = LogTagHolder.LOG_TAG_ID;
        emitter.setDisposable(repo.api.fetchDeviceInfo(this.deviceId)
                .subscribeOn(Schedulers.io())
                // Was MultiCallback kind 4.
                .subscribeWith(new ConsumerSingleObserver<ResponseBody>(response -> onDownloaded(response, emitter),
                        new ErrorLogHandler(emitter, 0))));
    }

    /**
     * An IOException while saving the zip yields an error Resource with FALSE and returns before
     * the old holiday files are cleared, so they are still there after a failed download.
     */
    private void onDownloaded(ResponseBody response, ObservableEmitter emitter) throws IOException {
        if (response != null) {

            InputStream is = response.byteStream();

            File file = new File(AppUtils.getAnimZipPath());
            try (OutputStream output = new FileOutputStream(file)) {

                // Copies up to 1024 bytes per read; for example, a 2,500-byte body needs at least
                // three reads, such as 1024, 1024 and 452.
                byte data[] = new byte[1024];

                int count;

                while ((count = is.read(data)) != -1) {
                    output.write(data, 0, count);
                }

                output.flush();

                output.close();
            } catch (IOException e) {
                e.printStackTrace();
                emitter.onNext(Resource.error(0, "", Boolean.FALSE));
                emitter.onComplete();
                return;
            }

            repo.getClass();
            // Old files are cleared only after the new zip is fully on disk.
            AppUtils.clearHolidayEventFiles();

            boolean success = true;
            File filesDir = AppUtils.INSTANCE.getAppContext().getFilesDir();

            try {
                try (FileInputStream fis = new FileInputStream(AppUtils.getAnimZipPath());
                     ZipInputStream zis = new ZipInputStream(new BufferedInputStream(fis))) {
                    byte[] buffer = new byte[1024];
                    ZipEntry zipEntry = zis.getNextEntry();
                    while (zipEntry != null) {
                        String filename = zipEntry.getName();
                        // A file entry relies on an earlier directory entry having made its
                        // folder; if the folder is absent, opening the output throws and the whole
                        // result becomes FALSE.
                        File target = new File(filesDir.getAbsolutePath() + File.separator + filename);
                        // Skip entries whose path would leave the files directory.
                        if (!target.getCanonicalPath().startsWith(filesDir.getCanonicalPath() + File.separator)) {
                            zipEntry = zis.getNextEntry();
                            continue;
                        }
                        if (zipEntry.isDirectory()) {
                            //Create the directory

                            File folder = new File(filesDir.getAbsolutePath() + File.separator + filename);
                            folder.mkdirs();
                        } else if (!filename.contains("._")) {
                            try (FileOutputStream fos =
                                    new FileOutputStream(filesDir.getAbsolutePath() + File.separator + filename)) {
                                int len;
                                while ((len = zis.read(buffer)) != -1) {
                                    fos.write(buffer, 0, len);
                                }
                            }
                            zis.closeEntry();
                        }
                        zipEntry = zis.getNextEntry();
                    }
                    zis.close();
                }
                // The zip is deleted only when every entry was read without an IOException; after
                // a failure it stays at the animation zip path.
                File zipFile = new File(AppUtils.getAnimZipPath());
                zipFile.delete();
            } catch (IOException e) {
                success = false;
                e.toString();
                e.printStackTrace();
            }

            if (success) {
                emitter.onNext(Resource.success(Boolean.TRUE));
            } else {
                emitter.onNext(Resource.error(0, "", Boolean.FALSE));
            }
            emitter.onComplete();

        } else {
            emitter.onNext(Resource.error(0, "", Boolean.FALSE));
        }
    }
}
