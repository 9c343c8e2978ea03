// Stand-in for ML Kit's com.google.mlkit.vision.text.TextRecognizer (text recognition needs Google Play
// services at run time): finds in every picture the text blocks TextRecognition.setRecognizedText was given.
package com.google.mlkit.vision.text;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;

import java.io.Closeable;

public interface TextRecognizer extends Closeable {
    Task<Text> process(InputImage image);

    @Override
    void close();

    /** The stand-in recognizer made by TextRecognition.getClient. */
    final class StandIn implements TextRecognizer {
        private boolean closed;

        StandIn() {
        }

        @Override
        public Task<Text> process(InputImage image) {
            if (closed) {
                return Tasks.forException(new IllegalStateException("This detector is already closed!"));
            }
            return Tasks.forResult(TextRecognition.recognizedText());
        }

        @Override
        public void close() {
            closed = true;
        }
    }
}
