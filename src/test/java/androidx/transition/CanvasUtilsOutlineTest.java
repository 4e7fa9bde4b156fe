/*
 * Robolectric tests that hand Android platform values to the static `m` and `m_2` methods of
 * CanvasUtils$$ExternalSyntheticApiModelOutline0 and read the results back through the platform's
 * own getters. They cover ad-measurement web trigger registrations, topics requests, WebView
 * tracing configs, web messages with ports, and ViewPager2 attribute sources. Each test stands
 * alone. The last test changes a static field on View and restores it in a finally block, so later
 * tests see the original value. Activities come from Robolectric building MainActivity through its
 * full lifecycle.
 */
package androidx.transition;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.adservices.measurement.WebTriggerParams;
import android.adservices.measurement.WebTriggerRegistrationRequest;
import android.adservices.topics.GetTopicsRequest;
import android.app.Activity;
import android.content.res.TypedArray;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.TracingConfig;
import android.webkit.WebMessage;
import android.webkit.WebMessagePort;
import android.webkit.WebView;

import androidx.viewpager2.widget.ViewPager2;

import com.galnedor.galnedor.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CanvasUtilsOutlineTest {
    @Test
    public void buildsWebTriggerRegistration() {
        // The debug-key flag set here is read again from the request's first element below, so the
        // check fails unless this very params object reaches the request.
        WebTriggerParams params = CanvasUtils$$ExternalSyntheticApiModelOutline0
                .m(Uri.parse("https://ads.example/trigger")).setDebugKeyAllowed(true).build();
        Uri destination = Uri.parse("https://shop.example");

        WebTriggerRegistrationRequest request = CanvasUtils$$ExternalSyntheticApiModelOutline0
                .m(List.of(params), destination).build();

        // List equality compares element by element with equals, so a one-element list holding the
        // same params matches.
        assertEquals(List.of(params), request.getTriggerParams());
        assertEquals(destination, request.getDestination());
        assertTrue(request.getTriggerParams().get(0).isDebugKeyAllowed());
    }

    @Test
    public void buildsTopicsRequest() {
        GetTopicsRequest topics = CanvasUtils$$ExternalSyntheticApiModelOutline0.m()
                .setAdsSdkName("sdk.example").build();
        assertEquals("sdk.example", topics.getAdsSdkName());
    }

    @Test
    public void buildsTracingConfig() {
        // Only one predefined category is added, so the bitmask that getPredefinedCategories
        // returns must equal that single constant.
        TracingConfig tracing = CanvasUtils$$ExternalSyntheticApiModelOutline0.m_2()
                .addCategories(TracingConfig.CATEGORIES_WEB_DEVELOPER)
                .setTracingMode(TracingConfig.RECORD_UNTIL_FULL).build();
        assertEquals(TracingConfig.CATEGORIES_WEB_DEVELOPER, tracing.getPredefinedCategories());
        assertEquals(TracingConfig.RECORD_UNTIL_FULL, tracing.getTracingMode());
    }

    @Test
    public void makesWebMessageWithPorts() {
        // WebView needs a Context. setup() takes the activity through create, start and resume
        // first.
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // createWebMessageChannel returns a pair of ports, which are passed on together as one
        // array.
        WebMessagePort[] ports = new WebView(activity).createWebMessageChannel();

        WebMessage message = CanvasUtils$$ExternalSyntheticApiModelOutline0.m("hello", ports);

        assertEquals("hello", message.getData());
        // assertArrayEquals compares position by position, so the message must keep the same port
        // objects in the same order.
        assertArrayEquals(ports, message.getPorts());
    }

    @Test
    public void recordsViewPagerAttributeSourcesOnlyWhenDebugging() {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] styleable = androidx.viewpager2.R.styleable.ViewPager2;
        AttributeSet attributes = Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.orientation, "vertical").build();
        // The flag's prior value is saved here so the finally block can put it back, whether or
        // not an assertion fails inside the loop.
        boolean debugging = ReflectionHelpers.getStaticField(View.class, "sDebugViewAttributes");
        try {
            // With false the orientation attribute must stay out of the pager's source map, and
            // with true it must appear.
            for (boolean on : new boolean[] {false, true}) {
                ReflectionHelpers.setStaticField(View.class, "sDebugViewAttributes", on);
                ViewPager2 pager = new ViewPager2(activity);
                // The array is resolved against the same set and styleable that are passed below,
                // and it is recycled once the call returns.
                TypedArray array = activity.obtainStyledAttributes(attributes, styleable);
                // A fresh pager never starts with the key, so any entry seen afterward comes from
                // the call.
                assertFalse(pager.getAttributeSourceResourceMap().containsKey(android.R.attr.orientation));

                CanvasUtils$$ExternalSyntheticApiModelOutline0
                        .m(pager, activity, styleable, attributes, array, 0, 0);
                array.recycle();

                // Containment must equal the flag, so the key is recorded only while debugging is
                // on.
                assertEquals(on, pager.getAttributeSourceResourceMap().containsKey(android.R.attr.orientation));
                // The attribute set says vertical, yet the pager must keep its default horizontal
                // orientation, so this call must not apply attribute values to the view.
                assertEquals(ViewPager2.ORIENTATION_HORIZONTAL, pager.getOrientation());
            }
        } finally {
            // The static field is shared by every View in the process, so leaving it switched on
            // would change the outcome of later tests.
            ReflectionHelpers.setStaticField(View.class, "sDebugViewAttributes", debugging);
        }
    }
}
