// Stand-in for ML Kit's com.google.mlkit.vision.text.TextRecognition (text recognition needs Google Play
// services at run time): its recognizers report the text blocks they are given here (none until then).
package com.google.mlkit.vision.text;

import java.util.ArrayList;
import java.util.List;

public class TextRecognition {
    private static List<Text.TextBlock> blocks = new ArrayList<>();

    private TextRecognition() {
    }

    public static TextRecognizer getClient(TextRecognizerOptionsInterface options) {
        return new TextRecognizer.StandIn();
    }

    /** Stand-in only: the text blocks every recognizer finds from now on, in every picture. */
    public static synchronized void setRecognizedText(List<Text.TextBlock> recognized) {
        blocks = new ArrayList<>(recognized);
    }

    static synchronized Text recognizedText() {
        return new Text(blocks);
    }
}
