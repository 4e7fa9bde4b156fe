/*
 * Hosts the app's Flutter UI, inheriting all behavior from FlutterActivity unchanged.
 */
package com.galnedor.galnedor;

import io.flutter.embedding.android.FlutterActivity;

public class MainActivity extends FlutterActivity {
}
