/*
 * Sets up each Knowledge Graph Search request: a key string goes to the superclass, and three
 * headers are added per request, including the app's certificate hash from the build
 * configuration.
 */
package com.beltazo.daijishou.scraper.v2.impl.google

import com.google.api.services.kgsearch.v1.KgsearchRequest
import com.google.api.services.kgsearch.v1.KgsearchRequestInitializer
import com.beltazo.daijishou.BuildConfig
import com.beltazo.daijishou.utils.getLanguageAndCountry
import java.util.Locale

class GoogleKGSearchRequestInitializer : KgsearchRequestInitializer("YOUR_GOOGLE_CLOUD_API_KEY")
{
    override fun initializeKgsearchRequest(request: KgsearchRequest<*>)
    {
        // Runs the base initialization before the headers are added.
        super.initializeKgsearchRequest(request)

        request.requestHeaders.set("X-Android-Package", "YOUR_ANDROID_PACKAGE_NAME")
        request.requestHeaders.set("X-Android-Cert", BuildConfig.GOOGLE_CLOUD_API_KEY_SHA1)
        // Read from the default locale when each request is built, so a later locale change
        // affects later requests.
        request.requestHeaders.set("Accept-Language", getLanguageAndCountry(Locale.getDefault()))
    }
}
