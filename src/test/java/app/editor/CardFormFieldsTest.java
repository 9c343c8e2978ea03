/*
 * Builds a form of one EditText for each CardField, each tagged with its field through
 * CardFieldHelper. The two expiry fields sit in a nested LinearLayout that is added to the root
 * last. A minimal ViewDataBinding over the root is handed to getNextField and getPreviousField.
 * The checks show these follow each field's index, not the order of views, and answer null past
 * either end. A second test checks which holder names NAME_PATTERN accepts.
 */
package app.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import org.robolectric.RuntimeEnvironment;

import app.di.CardFieldHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The card form moves focus field to field by the CardField each field is tagged with, and takes a
 * holder's name only in letters.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CardFormFieldsTest {

    /**
     * Every abstract method is a no-op, so the binding has no variables or bindings of its own and
     * only carries the test form as its root.
     */
    private static ViewDataBinding bindingOf(View root) {
        return new ViewDataBinding(null, root, 0) {
            @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
            @Override public boolean setVariable(int variableId, Object value) { return false; }
            @Override protected void executeBindings() { }
            @Override public void invalidateAll() { }
            @Override public boolean hasPendingBindings() { return false; }
        };
    }

    @Test
    public void focusMovesAlongTheTaggedFieldsInFormOrder() {
        Application context = RuntimeEnvironment.getApplication();
        LinearLayout root = new LinearLayout(context);
        LinearLayout expiry = new LinearLayout(context);
        // Each field goes into fields[index - 1], so indexes must start at 1 and stay within the
        // number of CardField values. CVV (index 7) lands in fields[6] and CARD_HOLDER (index 8)
        // in fields[7].
        EditText[] fields = new EditText[CardField.values().length];
        for (CardField field : CardField.values()) {
            EditText input = new EditText(context);
            CardFieldHelper.setCardField(input, field);
            fields[field.index - 1] = input;
            (field == CardField.EXPIRY_DATE_DAY || field == CardField.EXPIRY_DATE_YEAR ? expiry : root).addView(input);
        }
        root.addView(expiry);
        ViewDataBinding binding = bindingOf(root);

        // The tag set by setCardField reads back as the same constant.
        assertSame(CardField.CVV, CardFieldHelper.getCardField(fields[6]));
        assertSame(fields[1], CardFieldHelper.getNextField(fields[0], binding));
        // The moves from fields[3] and from fields[5] must cross between the nested layout and the
        // root, whichever two indexes the expiry fields hold.
        assertSame(fields[4], CardFieldHelper.getNextField(fields[3], binding));
        assertSame(fields[6], CardFieldHelper.getNextField(fields[5], binding));
        assertSame(fields[5], CardFieldHelper.getPreviousField(fields[6], binding));
        // The first field has no previous field and the last one (index 8) has no next; an
        // untagged view such as the root has no CardField.
        assertNull(CardFieldHelper.getPreviousField(fields[0], binding));
        assertNull(CardFieldHelper.getNextField(fields[7], binding));
        assertNull(CardFieldHelper.getCardField(root));
    }

    @Test
    public void holderNameTakesLettersSpacesAndNameMarksOnly() {
        // String.valueOf gives the pattern's source whether NAME_PATTERN is a String or a Pattern.
        // Hyphens, apostrophes, spaces and non-Latin letters are accepted; digits and a leading
        // space are not.
        assertTrue("Mei-Ling O'Neil".matches(String.valueOf(NamePatterns.NAME_PATTERN)));
        assertTrue("王小明".matches(String.valueOf(NamePatterns.NAME_PATTERN)));
        assertFalse("4242 4242".matches(String.valueOf(NamePatterns.NAME_PATTERN)));
        assertFalse(" Lee".matches(String.valueOf(NamePatterns.NAME_PATTERN)));
        assertEquals(8, CardField.CARD_HOLDER.index);
    }
}
