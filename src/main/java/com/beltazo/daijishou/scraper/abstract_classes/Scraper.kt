/*
 * Base for scrapers: keeps the application and its logger, and loads the failure message string
 * only when first needed.
 */
package com.beltazo.daijishou.scraper.abstract_classes

import com.beltazo.daijishou.DaijishouApplication
import com.beltazo.daijishou.R

abstract class Scraper(protected val application: DaijishouApplication) {
    protected val logger = application.logger
    protected val failedToScrapeString: String by lazy {
        application.getString(R.string.scraper_failed_to_scrape_message)
    }
}
