/*
 * Static helpers that each build one platform object or forward one call, so callers reach
 * ad-services measurement and topics builders, WebView tracing and messaging types, and View
 * attribute saving through one plain method. No state is shared and no call order is needed.
 */
package androidx.transition;

import android.adservices.measurement.WebTriggerParams;
import android.adservices.measurement.WebTriggerRegistrationRequest;
import android.adservices.topics.GetTopicsRequest;
import android.content.Context;
import android.content.res.TypedArray;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.TracingConfig;
import android.webkit.WebMessage;
import android.webkit.WebMessagePort;

import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

// Outlined calls to platform APIs that are only available on newer API levels.
public final class CanvasUtils$$ExternalSyntheticApiModelOutline0 {
    public static WebTriggerParams.Builder m(Uri uri) {
        return new WebTriggerParams.Builder(uri);
    }

    /**
     * Takes a raw List, passed on unchecked, which fits params built by the single-Uri overload
     * above.
     */
    public static WebTriggerRegistrationRequest.Builder m(List list, Uri uri) {
        return new WebTriggerRegistrationRequest.Builder(list, uri);
    }

    public static GetTopicsRequest.Builder m() {
        return new GetTopicsRequest.Builder();
    }

    /**
     * Named apart from m() because Java cannot overload two no-argument methods that differ only
     * in return type.
     */
    public static TracingConfig.Builder m_2() {
        return new TracingConfig.Builder();
    }

    public static WebMessage m(String data, WebMessagePort[] ports) {
        return new WebMessage(data, ports);
    }

    public static void m_3() {}

    /**
     * Forwards all six arguments unchanged and in order to the View method inherited by
     * ViewPager2.
     */
    public static void m(ViewPager2 viewPager2, Context context, int[] styleable, AttributeSet attributeSet, TypedArray typedArray, int defStyleAttr, int defStyleRes) {
        viewPager2.saveAttributeDataForStyleable(context, styleable, attributeSet, typedArray, defStyleAttr, defStyleRes);
    }

    public static void m$1() {}

    public static void m$2() {}
}
