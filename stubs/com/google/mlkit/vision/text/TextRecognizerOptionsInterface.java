// Stand-in for ML Kit's com.google.mlkit.vision.text.TextRecognizerOptionsInterface (text recognition needs
// Google Play services at run time).
package com.google.mlkit.vision.text;

public interface TextRecognizerOptionsInterface {
}
