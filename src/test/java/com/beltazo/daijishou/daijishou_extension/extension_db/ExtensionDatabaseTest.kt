/*
 * Checks ExtensionDatabase queries over a small graph: a requires b and c, only a is top-level,
 * and c is disabled. The instance is opened and closed by its file name, with a plain Application
 * so only database code runs.
 */
package com.beltazo.daijishou.daijishou_extension.extension_db

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.Date

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ExtensionDatabaseTest {
    @Test
    fun dependencyPairsAndEnabledTopLevelExtensionsAreSelected() {
        val db = ExtensionDatabase.getInstance(RuntimeEnvironment.getApplication(), "ext.db")
        fun extension(id: String, enabled: Boolean) = ExtensionEntity(id = id, name = id, icon = null, isTopLevel = id == "a",
            isEnabled = enabled, categories = listOf(), installationTimestamp = Date())
        db.extensionDAO().insertAll(extension("a", true), extension("b", true), extension("c", false))
        val pairs = db.extensionDependencyPairDAO()
        // The first and third rows name the same pair with different constraints. Selection by
        // both ids returns only ">=2", and counting pairs required by "a" gives 2 rather than 3,
        // so the later row replaces the earlier one.
        pairs.insertAll(ExtensionDependencyPairEntity(providerExtensionId = "b", requirerExtensionId = "a", versionConstraint = "*"),
            ExtensionDependencyPairEntity(providerExtensionId = "c", requirerExtensionId = "a", versionConstraint = "*"),
            ExtensionDependencyPairEntity(providerExtensionId = "b", requirerExtensionId = "a", versionConstraint = ">=2"))
        assertEquals(listOf(">=2"), pairs.selectByBothExtensionIdsContainedInExtensionIdListStatically("a", "b").map { it.versionConstraint })
        assertEquals(2, pairs.countByRequirerExtensionIdStatically("a"))
        assertEquals(listOf("a"), pairs.selectByProviderExtensionIdStatically("c").map { it.requirerExtensionId })
        // b is enabled but not top-level, and c is top-level in neither sense, so only a is
        // selected.
        assertEquals(listOf("a"), db.extensionDAO().selectTopLevelAndEnabledStatically().map { it.id })
        // c is excluded for being disabled, whatever its dependency rows say.
        assertEquals(listOf("a", "b"), db.extensionDAO().selectEnabledStatically().map { it.id })
        ExtensionDatabase.closeInstance("ext.db")
    }
}
