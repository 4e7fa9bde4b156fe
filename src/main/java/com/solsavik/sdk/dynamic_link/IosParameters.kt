/*
 * Immutable iOS parameters holding one redirect link, created only through a chainable Builder.
 */
package com.solsavik.sdk.dynamic_link

class IosParameters private constructor(
    val redirectLink: String
) {
    class Builder {
        /**
         * Stays empty when setRedirectLink is never called before build.
         */
        private var redirectLink: String = ""

        fun setRedirectLink(redirectLink: String): Builder {
            this.redirectLink = redirectLink
            return this
        }

        fun build(): IosParameters {
            return IosParameters(redirectLink)
        }
    }
}
