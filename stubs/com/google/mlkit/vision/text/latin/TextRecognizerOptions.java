// Stand-in for ML Kit's com.google.mlkit.vision.text.latin.TextRecognizerOptions (text recognition needs
// Google Play services at run time).
package com.google.mlkit.vision.text.latin;

import com.google.mlkit.vision.text.TextRecognizerOptionsInterface;

public class TextRecognizerOptions implements TextRecognizerOptionsInterface {
    public static final TextRecognizerOptions DEFAULT_OPTIONS = new TextRecognizerOptions();

    TextRecognizerOptions() {
    }
}
