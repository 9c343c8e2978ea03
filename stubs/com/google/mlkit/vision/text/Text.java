// Stand-in for ML Kit's com.google.mlkit.vision.text.Text (text recognition needs Google Play services at run
// time): recognised text as blocks of lines. The public constructors are the stand-in's, for saying what the
// stand-in recognizer finds.
package com.google.mlkit.vision.text;

import android.graphics.Rect;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Text {
    private final String text;
    private final List<TextBlock> textBlocks;

    /** Stand-in only: text made of these blocks, their texts joined by newlines. */
    public Text(List<TextBlock> textBlocks) {
        this.textBlocks = new ArrayList<>(textBlocks);
        StringBuilder all = new StringBuilder();
        for (TextBlock block : textBlocks) {
            if (all.length() > 0) {
                all.append('\n');
            }
            all.append(block.getText());
        }
        text = all.toString();
    }

    public String getText() {
        return text;
    }

    public List<TextBlock> getTextBlocks() {
        return Collections.unmodifiableList(textBlocks);
    }

    public static class Line {
        private final String text;
        private final Rect boundingBox;

        /** Stand-in only. */
        public Line(String text, Rect boundingBox) {
            this.text = text;
            this.boundingBox = boundingBox;
        }

        public String getText() {
            return text;
        }

        public Rect getBoundingBox() {
            return boundingBox;
        }
    }

    public static class TextBlock {
        private final String text;
        private final Rect boundingBox;
        private final List<Line> lines;

        /** Stand-in only: a block of these lines, their texts joined by newlines, in this box. */
        public TextBlock(Rect boundingBox, List<Line> lines) {
            this.boundingBox = boundingBox;
            this.lines = new ArrayList<>(lines);
            StringBuilder all = new StringBuilder();
            for (Line line : lines) {
                if (all.length() > 0) {
                    all.append('\n');
                }
                all.append(line.getText());
            }
            text = all.toString();
        }

        /** Stand-in only: a block of one line with this text and box. */
        public TextBlock(String text, Rect boundingBox) {
            this(boundingBox, Collections.singletonList(new Line(text, boundingBox)));
        }

        public String getText() {
            return text;
        }

        public Rect getBoundingBox() {
            return boundingBox;
        }

        public List<Line> getLines() {
            return Collections.unmodifiableList(lines);
        }
    }
}
