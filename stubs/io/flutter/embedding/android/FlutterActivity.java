package io.flutter.embedding.android;

import android.app.Activity;

/**
 * Stand-in for the Flutter engine's FlutterActivity, which no package registry serves: a plain
 * Activity, so that MainActivity can be started. It renders no Flutter content.
 */
public class FlutterActivity extends Activity {
}
