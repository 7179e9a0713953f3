/*
 * Receives search intents, passes the query on to MainActivity, then finishes. An intent with any
 * other action leaves this activity open with no content set.
 */
package com.beltazo.daijishou.activities

import android.app.SearchManager
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class SearchableActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (Intent.ACTION_SEARCH == intent.action) {
            // The library search lives in MainActivity, which opens it with this query.
            startActivity(
                Intent(this, MainActivity::class.java)
                    .setAction(Intent.ACTION_SEARCH)
                    .putExtra(SearchManager.QUERY, intent.getStringExtra(SearchManager.QUERY))
            )
            // Finishing keeps this relay out of the back stack.
            finish()
        }
    }
}
