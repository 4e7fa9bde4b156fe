/*
 * Checks Moshi adapters for DynamicLinkResponse and Redirection. The tests cover how absent, null
 * and unknown keys are read, which field a failure names, how writing and reading back round-trip,
 * and how a Redirection turns into a map. The adapters are built in fields, so JUnit builds them
 * fresh for each test instance.
 */
package com.solsavik.sdk.dynamic_link

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class DynamicLinkTest {
    private val moshi = Moshi.Builder().build()
    private val responses = moshi.adapter(DynamicLinkResponse::class.java)
    private val redirections = moshi.adapter(Redirection::class.java)

    @Test
    fun readsSuccessAndFailure() {
        // The unknown "extra" key is skipped, and the absent message becomes "Unknown error" while
        // the absent error stays null.
        val success = responses.fromJson("""{"success":true,"data":{"link":"https://go.example/a"},"extra":[1,{"x":2}]}""")!!
        assertEquals(DynamicLinkResponse(true, "Unknown error", null, LinkData("https://go.example/a")), success)

        val failure = responses.fromJson(
            """{"success":false,"message":null,"error":{"statusCode":404,"errorCode":"E404",""" +
                """"codeMsg":"not found","message":"no link","more":true},"data":null}""")!!
        // An explicit null message stays null rather than taking the default. The extra "more" key
        // inside error is ignored.
        assertEquals(DynamicLinkResponse(false, null, ErrorResponse(404, "E404", "not found", "no link"), null), failure)
    }

    @Test
    fun missingOrNullRequiredFieldsNameTheField() {
        // This holds the four error fields. The last two cases below delete codeMsg from it, or
        // swap its only "1" for null so that statusCode becomes null.
        val error = """"statusCode":1,"errorCode":"c","codeMsg":"m","message":"x""""
        // Each malformed document is paired with the field name its JsonDataException message must
        // contain.
        mapOf(
            """{"message":"m"}""" to "success",
            """{"success":null}""" to "success",
            """{"success":true,"data":{}}""" to "link",
            """{"success":true,"data":{"link":null}}""" to "link",
            """{"success":false,"error":{${error.replace(""""codeMsg":"m",""", "")}}}""" to "codeMsg",
            """{"success":false,"error":{${error.replace("1", "null")}}}""" to "statusCode",
        ).forEach { (json, field) ->
            val thrown = assertThrows(JsonDataException::class.java) { responses.fromJson(json) }
            // The actual message is passed as the assertion text, so a failure shows what Moshi
            // reported.
            assertTrue(thrown.message, thrown.message!!.contains(field))
        }
    }

    @Test
    fun writesAllKeysAndReadsBack() {
        val response = DynamicLinkResponse(false, "failed", ErrorResponse(500, "E1", "server", "down"), LinkData("l"))
        val json = responses.toJson(response)
        // All four top-level keys are written in declaration order, including the nested error's
        // four keys.
        assertEquals(
            """{"success":false,"message":"failed","error":{"statusCode":500,"errorCode":"E1",""" +
                """"codeMsg":"server","message":"down"},"data":{"link":"l"}}""", json)
        assertEquals(response, responses.fromJson(json))
    }

    @Test
    fun redirectionReadsWritesAndMaps() {
        // The absent android, the null desktop and the unknown "web" key all leave the fields
        // null, so only ios is set.
        val some = redirections.fromJson("""{"ios":"i","desktop":null,"web":"w"}""")!!
        assertEquals(Redirection(null, "i", null), some)
        // toMutableMap turns null fields into empty strings and yields exactly the three keys
        // android, ios and desktop.
        assertEquals(mutableMapOf("android" to "", "ios" to "i", "desktop" to ""), some.toMutableMap())

        val all = Redirection("a", "i", "d")
        val json = redirections.toJson(all)
        assertEquals("""{"android":"a","ios":"i","desktop":"d"}""", json)
        assertEquals(all, redirections.fromJson(json))
        // An empty object leaves every field null, so every map value is an empty string.
        assertEquals(mapOf("android" to "", "ios" to "", "desktop" to ""), redirections.fromJson("{}")!!.toMutableMap())
    }

    @Test
    fun iosParametersBuilder() {
        assertEquals("https://apps.example/x", IosParameters.Builder().setRedirectLink("https://apps.example/x").build().redirectLink)
        // Building without a redirect link gives an empty string rather than null.
        assertEquals("", IosParameters.Builder().build().redirectLink)
    }
}
