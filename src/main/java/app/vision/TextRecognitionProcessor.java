/*
 * Runs ML Kit Latin text recognition on camera frames and turns the result into candidate boxes
 * for a scan. Of the recognized blocks it keeps single-line ones of five to nine characters that
 * don't read like the logo and aren't much wider than tall, sorts them with PreviewSizeComparator,
 * trims the list to one box when the runner-up is small, and posts it to the photo fragment's view
 * model. release stops the inherited executor and closes the recognizer.
 */
package app.vision;

import android.annotation.SuppressLint;
import android.graphics.Rect;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.Text;
import com.google.mlkit.vision.text.TextRecognition;
import com.google.mlkit.vision.text.TextRecognizer;
import com.google.mlkit.vision.text.latin.TextRecognizerOptions;

import logging.Logger2;
import app.scan.PreviewSizeComparator;
import app.scan.ScanBounds;
import app.scan.ScooterPhotoViewModel;
import app.scan.TakePhotoFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class TextRecognitionProcessor extends VisionProcessorBase<Text> {
    public final ResultListener resultListener;

    public TextRecognitionProcessor(ResultListener resultListener) {
        this.resultListener = resultListener;
        this.delayMs = 200;
        this.textDetector = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS);
    }

    public final TextRecognizer textDetector;

    @Override
    @SuppressLint({"UnsafeExperimentalUsageError"})
    public final Task<Text> detectInImage(InputImage inputImage) {

        return this.textDetector.process(inputImage);
    }

    @Override
    public final void onFailure(Exception exc) {
        Logger2.log( new StringBuilder().append("text detection failed ").append(String.valueOf(exc)).toString());
    }

    @Override
    public final void onSuccess(Object obj) {
        Text textObj = (Text) obj;
        // The listener must be a TakePhotoFragment: another type fails this cast, and a null
        // fragment or view model throws at the getClass checks below.
        TakePhotoFragment fragment = (TakePhotoFragment) this.resultListener;
        fragment.getClass();
        String text = textObj.getText();
        System.currentTimeMillis();
        ScooterPhotoViewModel scooterPhotoViewModel = fragment.viewModel;
        scooterPhotoViewModel.getClass();
        ArrayList listOfBounds = new ArrayList();

        Iterator element = textObj.getTextBlocks().iterator();
        while (element.hasNext()) {
            Text.TextBlock element2 = (Text.TextBlock) element.next();
            List lines = element2.getLines();
            // Blocks with more than one line are skipped; a single-line block is judged by its
            // whole text.
            if (lines.size() <= 1) {
                String text2 = element2.getText();
                if (text2.length() >= 5 && text2.length() <= 9) {
                    // skip text that reads like the logo once 9 and 0 are taken as g and o
                    String replacedOs = text2.replace('9', 'g').replace('0', 'o').toLowerCase();
                    boolean innerLogo = replacedOs.startsWith("gogo") || replacedOs.startsWith("ggoo") || replacedOs.startsWith("gggo");
                    if (!innerLogo) {
                        Rect bounds = element2.getBoundingBox();
                        // A missing box or a zero height is skipped, which also keeps the division
                        // below from dividing by zero.
                        if (bounds != null && bounds.height() != 0) {
                            // Integer division truncates: 300 by 50 gives 6 and is dropped, while
                            // 299 by 50 gives 5 and is kept.
                            int ratio = bounds.width() / bounds.height();
                            if (ratio <= 5) {
                                ScanBounds scanBounds = new ScanBounds(bounds);
                                listOfBounds.add(scanBounds);
                            }
                        }
                    }
                }
            }
        }

        Collections.sort(listOfBounds, new PreviewSizeComparator());
        // keep only the first box when the second one has less than half its area
        if (listOfBounds.size() > 1) {
            ScanBounds firstLocation = (ScanBounds) listOfBounds.get(0);
            int mul1 = firstLocation.rect.width() * firstLocation.rect.height();
            ScanBounds secondLocation = (ScanBounds) listOfBounds.get(1);
            int mul2 = secondLocation.rect.width() * secondLocation.rect.height();
            // For a first box of 200 by 100 the bound is 10000, so a second box of 90 by 100
            // (9000) leaves only the first; with an equal or larger second box the list stays as
            // sorted.
            int div = mul1 / 2;
            if (mul2 < div) {
                ScanBounds scanBounds = (ScanBounds) listOfBounds.get(0);
                listOfBounds.clear();
                listOfBounds.add(scanBounds);
            }
        }

        // An empty list is still posted when no block qualifies.
        scooterPhotoViewModel.items.postValue(listOfBounds);
    }

    public final void release() {
        this.taskExecutor.shutdown.set(true);
        isShutdown = true;
        this.textDetector.close();
    }
}
