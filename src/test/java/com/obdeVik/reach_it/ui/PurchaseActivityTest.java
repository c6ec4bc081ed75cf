/*
 * Opens the purchase screen, checks its offer texts, taps the lifetime button with no billing
 * store reachable under Robolectric, then checks the toast shown and that the premium flag stays
 * unset.
 */
package com.obdeVik.reach_it.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import com.obdeVik.reach_it.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PurchaseActivityTest {

    @Test
    public void offerIsShownAndAPurchaseAttemptLeavesTheAppUnpaid() {
        // setup takes the activity through create, start and resume; idling runs the work it
        // posted to the main thread.
        PurchaseActivity activity = Robolectric.buildActivity(PurchaseActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Unlimited goals", ((TextView) activity.findViewById(R.id.title1)).getText().toString());
        assertEquals("Home screen widget", ((TextView) activity.findViewById(R.id.title_widget)).getText().toString());
        // No store answers here, so no price is shown.
        assertEquals("", ((TextView) activity.findViewById(R.id.lifetime_price)).getText().toString());

        activity.findViewById(R.id.lifetime_button).performClick();
        // Lets the click's posted work, including the toast, run before the assertions.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("The store is not available, try again later", ShadowToast.getTextOfLatestToast());
        // getBoolean defaults to false, so this also passes when the key was never written at all.
        assertFalse(activity.getSharedPreferences("PREMIUM_LIFETIME_SUBSCRIPTION", Context.MODE_PRIVATE)
                .getBoolean("premium_flag", false));
    }
}
