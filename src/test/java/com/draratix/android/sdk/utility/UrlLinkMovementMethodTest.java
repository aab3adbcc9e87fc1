/*
 * Checks that UrlLinkMovementMethod passes a link's URL to its handler only when a touch lands on
 * the linked text. The view is measured and laid out at a fixed 600 by 600 size so that getLayout
 * returns a layout. tap turns a character offset into view coordinates and sends a down event and
 * then an up event to the method. The handler appends each URL it receives to clicked.
 */
package com.draratix.android.sdk.utility;

import static org.junit.Assert.assertEquals;

import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UrlLinkMovementMethodTest {
    final List<String> clicked = new ArrayList<>();
    final TextView view = new TextView(RuntimeEnvironment.getApplication());
    final UrlLinkMovementMethod method = new UrlLinkMovementMethod(clicked::add);

    void tap(int offset) {
        Layout layout = view.getLayout();
        // x lies midway between the left edge of the character at offset and the left edge of the
        // next one, shifted by the left padding (50 here), so the touch falls inside that
        // character.
        float x = view.getTotalPaddingLeft() + (layout.getPrimaryHorizontal(offset) + layout.getPrimaryHorizontal(offset + 1)) / 2;
        // One pixel below the top padding (20) lands on the first line of text.
        float y = view.getTotalPaddingTop() + 1;
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            method.onTouchEvent(view, (Spannable) view.getText(), MotionEvent.obtain(0, 0, action, x, y, 0));
        }
    }

    @Test
    public void aTapOnTheLinkReachesTheHandlerAndOneBesideItDoesNot() {
        SpannableString text = new SpannableString("link and more text");
        text.setSpan(new URLSpan("https://example.com/x"), 0, 4, 0);
        view.setText(text, TextView.BufferType.SPANNABLE);
        view.setMovementMethod(method);
        view.setPadding(50, 20, 0, 0);
        view.setLayoutParams(new ViewGroup.LayoutParams(600, 600));
        int size = View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY);
        view.measure(size, size);
        view.layout(0, 0, 600, 600);

        // Offset 1 falls inside the span over "link" (0 to 4). Offset 12 is the "e" of "more",
        // outside the span, so the list must still hold only one entry.
        tap(1);
        assertEquals(List.of("https://example.com/x"), clicked);
        tap(12);
        assertEquals(List.of("https://example.com/x"), clicked);
    }
}
