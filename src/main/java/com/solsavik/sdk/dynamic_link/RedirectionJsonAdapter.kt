/*
 * Moshi adapter reading and writing Redirection as a JSON object keyed android, ios and desktop.
 * Reading records in a bitmask which keys appeared, then uses the plain constructor if all three
 * did. Otherwise it uses Kotlin's synthetic defaults constructor, found by reflection and cached.
 * Writing always emits all three keys in that order.
 */
package com.solsavik.sdk.dynamic_link

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RedirectionJsonAdapter(moshi: Moshi): JsonAdapter<Redirection>() {
    /**
     * The order of names here fixes the selectName results 0, 1 and 2 that fromJson handles.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("android","ios","desktop")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java,
        emptySet(), "android"
    )

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("Redirection").append(')')
    }

    /**
     * The reflective lookup is cached; a race between threads only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Redirection>? = null

    override fun fromJson(reader: JsonReader): Redirection {
        var android: String? = null
        var ios: String? = null
        var desktop: String? = null
        // Starts with every bit set; each key read clears its bit, so a set bit marks a parameter
        // left to its default.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    android = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x000001.inv()
                }

                1 -> {
                    ios = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x000002.inv()
                }

                2 -> {
                    desktop = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x000004.inv()
                }

                -1 -> {
                    // Unknown keys are skipped along with their values rather than rejected.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All three low bits cleared means every key appeared; JSON with only ios leaves
        // 0xfffffffd and takes the else branch.
        if (mask == 0xfffffff8.toInt()) {
            return Redirection(
                android = android,
                ios = ios,
                desktop = desktop
            )
        } else {
            val localConstructor: Constructor<Redirection> = this.constructorRef ?:
            Redirection::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Each bit still set makes that parameter take its default, here android and desktop.
            return localConstructor.newInstance(
                android,
                ios,
                desktop,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Redirection?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("android")
        nullableStringAdapter.toJson(writer, value_.android)

        writer.name("ios")
        nullableStringAdapter.toJson(writer, value_.ios)

        writer.name("desktop")
        nullableStringAdapter.toJson(writer, value_.desktop)

        writer.endObject()
    }
}
