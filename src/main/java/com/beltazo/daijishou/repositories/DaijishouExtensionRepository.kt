package com.beltazo.daijishou.repositories

import android.app.Application

import com.beltazo.daijishou.DaijishouApplication
import com.beltazo.daijishou.daijishou_extension.extension_db.ExtensionDAO
import com.beltazo.daijishou.daijishou_extension.extension_db.ExtensionDataEntity
import com.beltazo.daijishou.daijishou_extension.extension_db.ExtensionDatabase
import com.beltazo.daijishou.daijishou_extension.extension_db.ExtensionDependencyPairDAO
import com.beltazo.daijishou.daijishou_extension.extension_db.ExtensionDependencyPairEntity
import com.beltazo.daijishou.daijishou_extension.extension_db.ExtensionEntity
import com.beltazo.daijishou.daijishou_extension.extension_db.ExtensionToPermissionPairDAO
import com.beltazo.daijishou.daijishou_extension.extension_db.ExtensionToPermissionPairEntity
import com.beltazo.daijishou.daijishou_extension.extension_db.extension_repository.ExtensionRepositoryDAO
import com.beltazo.daijishou.daijishou_extension.extension_db.extension_repository.ExtensionRepositoryEntity
import com.beltazo.daijishou.daijishou_extension.extension_db.extension_repository.ExtensionRepositoryExtensionEntity
import com.beltazo.daijishou.daijishou_extension.extension_db.extension_repository.ExtensionRepositoryExtensionToAuthorPairEntity
import com.beltazo.daijishou.daijishou_extension.extension_db.extension_repository.ExtensionRepositoryExtensionToCategoryPairEntity
import com.beltazo.daijishou.daijishou_extension.extension_db.extension_repository.ExtensionRepositoryExtensionToKeywordPairEntity

/**
 * The default database name is used when a caller gives none. Two instances given the same name
 * get their database from the same getInstance call with the same arguments.
 */
class DaijishouExtensionRepository(application: Application, private val databaseName: String = "Extension.db") {
    /**
     * The cast throws ClassCastException when the Application passed in is not a
     * DaijishouApplication, so this class can only be built inside that app.
     */
    private val application: DaijishouApplication = application as DaijishouApplication
    /**
     * Every DAO below comes from this one database object, so they all share its connection and
     * its tables.
     */
    private val database: ExtensionDatabase = ExtensionDatabase.getInstance(this.application, this.databaseName)

    /*
        Extensions
    */

    private val extensionDAO: ExtensionDAO = database.extensionDAO()

    /*
        Extension Data
     */
    private val extensionDataDAO = database.extensionDataDAO()


    /*
        Extension To Permission Pair
     */
    private val extensionToPermissionPairDAO: ExtensionToPermissionPairDAO = database.extensionToPermissionPairDAO()

    /*
        Extension Dependency Pair
    */
    private val extensionDependencyPairDAO: ExtensionDependencyPairDAO = database.extensionDependencyPairDAO()


    /*
        Repository Extensions
    */
    private val extensionRepositoryDAO: ExtensionRepositoryDAO = database.extensionRepositoryDAO()

    /**
     * The four DAOs from here on cover the tables for repositories and their extension listings.
     * They are separate from the installed-extension tables above.
     */
    private val extensionRepositoryExtensionDAO = database.extensionRepositoryExtensionDAO()

    private val extensionRepositoryExtensionToAuthorPairDAO = database.extensionRepositoryExtensionToAuthorPairDAO()

    private val extensionRepositoryExtensionToCategoryPairDAO = database.extensionRepositoryExtensionToCategoryPairDAO()

    private val extensionRepositoryExtensionToKeywordPairDAO = database.extensionRepositoryExtensionToKeywordPairDAO()

    /*
        Extension Dependency
     */
    /**
     * A data class representing one entry of a dependency chain between extensions.
     *
     * The [level] property indicates the distance from the extension the chain was started from
     * (1 for a direct dependency, 2 for one step further, etc.).
     *
     * @property extensionId the ID of the extension that is the dependency
     * @property level the level of the dependency, representing the distance from the start of the dependency chain
     * @property adjacentExtensionsId the ID of the extension that is adjacent to the dependent extension in the dependency chain
     * @property versionConstraint the version constraint that the dependency must satisfy
     *
     * <pre> The Dependency Chain: </pre>
     *
     * A: [1st RD]
     *   B: [2nd RD]
     *     C: [3rd RD]
     *       D: [4th RD, deep]
     * <pre>
     *
     * [note] RD given above represents
     *          [DRD] Direct Requirer Dependency,
     *      please see [getDeepRequirerDependenciesByProviderId(String, Int)]
     *          [DPD] Direct Provider Dependency,
     *      please see [getDeepProviderDependenciesByRequirerId(String, Int)]
     */
    data class DeepDependency(
        val extensionId: String,
        val level: Int,
        val adjacentExtensionsId: String,
        val versionConstraint: String)
    /**
     * Retrieves the deep requirer dependencies for a given provider extension ID.
     *
     * This function builds a list of [DeepDependency] objects that represent the dependencies between the provider extension and its requirer extensions.
     * The function recursively builds the dependency list by referencing the function itself, until no further dependencies are found.
     * The provider is the ID of the extension that the user wants to find the requirers, while the default Level is set to 1 for direct requirers.
     *
     * Each returned [DeepDependency] includes the requirer extension ID, the ID of the adjacent provider extension, the version constraint,
     * and the dependency level (where 1 is the direct dependency, 2 is the first level deep, etc.).
     *
     * @param id the ID of the provider extension.
     * @param level the level of the dependency to find, default is 1 for direct requirers.
     *
     * @return a list of [DeepDependency] objects representing the deep requirer dependencies for the given provider extension ID.
     */
    fun getDeepRequirerDependenciesByProviderId(id: String, level: Int = 1): List<DeepDependency> {
        // No visited set is kept. An extension reachable through two paths is listed once per
        // path, each time with the level of that path.
        val resultList = mutableListOf<DeepDependency>()
        // Only the Statically query is used, because the recursion needs the rows at once to go
        // deeper.
        val resultPairEntities = extensionDependencyPairDAO.selectByProviderExtensionIdStatically(id)
        // All direct requirers at this level are added before any deeper entries. For each one,
        // the adjacent id is the provider passed in.
        resultPairEntities.forEach { resultList.add(DeepDependency(it.requirerExtensionId, level, id, it.versionConstraint)) }
        // Each requirer's subtree follows, in the order the rows came back. Say provider P has
        // requirers A and B, and C requires A. The result is [A(1,P), B(1,P), C(2,A)]. The
        // recursion ends only when an id has no requirer rows.
        resultPairEntities.forEach { resultList.addAll(getDeepRequirerDependenciesByProviderId(it.requirerExtensionId, level + 1)) }
        // An id with no requirers yields an empty list, not an error.
        return resultList
    }

    /**
     * Retrieves the deep provider dependencies for a given requirer extension ID.
     *
     * This function builds a list of [DeepDependency] objects that represent the dependencies between the requirer extension and its provider extensions.
     * The function recursively builds the dependency list by referencing the function itself, until no further dependencies are found.
     * The requirer is the ID of the extension that the user wants to find the providers, while the default Level is set to 1 for direct providers.
     *
     * Each returned [DeepDependency] includes the provider extension ID, the ID of the adjacent requirer extension, the version constraint,
     * and the dependency level (where 1 is the direct dependency, 2 is the first level deep, etc.).
     *
     * @param id the ID of the requirer extension.
     * @param level the level of the dependency to find, default is 1 for direct providers.
     *
     * @return a list of [DeepDependency] objects representing the deep provider dependencies for the given requirer extension ID.
     */
    fun getDeepProviderDependenciesByRequirerId(id: String, level: Int = 1): List<DeepDependency> {
        // This mirrors the requirer walk with the edge reversed. Here the entries are providers,
        // and the adjacent id is the requirer that led to them.
        val resultList = mutableListOf<DeepDependency>()
        // Only the Statically query is used, so each level is read at once before the walk goes
        // deeper.
        val resultPairEntities = extensionDependencyPairDAO.selectByRequirerExtensionIdStatically(id)
        // Direct providers come first. Their own providers come after them, at level + 1.
        resultPairEntities.forEach { resultList.add(DeepDependency(it.providerExtensionId, level, id, it.versionConstraint)) }
        // Say R needs X and Y, and X needs Z. The result is [X(1,R), Y(1,R), Z(2,X)]. The walk
        // continues until an id has no provider rows.
        resultPairEntities.forEach { resultList.addAll(getDeepProviderDependenciesByRequirerId(it.providerExtensionId, level + 1)) }
        return resultList
    }

    /**
     * Sorts the extensions in the dependency graph based on their dependencies using Kahn's algorithm.
     *
     * Given a list of extension IDs, this function returns a topologically sorted list of extension IDs, ensuring that each extension is ordered after all its dependencies.
     * Only dependency pairs whose provider and requirer are both in `extensionDataEntityIds` are used.
     *
     * When `additionalDependencies` is not `null`, its pairs are added to the loaded ones, e.g. those of an extension
     * being installed.
     *
     * @param extensionDataEntityIds An array of extension IDs to be sorted.
     * @param additionalDependencies (Optional) Default is `null`.
     * @return A list of sorted extension IDs, where each extension is ordered after all its dependencies.
     * @throws IllegalStateException if the dependencies contain a cycle.
     */
    fun sortExtensionIdsByDependencies(vararg extensionDataEntityIds: String, additionalDependencies: List<ExtensionDependencyPairEntity>? = null): List<String> {
        // Create an empty graph and indegree map
        val graph = mutableMapOf<String, MutableList<String>>()
        // Keys are seeded from the input ids first. A mutableMapOf keeps insertion order, so ids
        // with equal standing leave the sort in input order. A duplicated input id becomes a
        // single key, so it appears once in the result.
        val indegree = mutableMapOf<String, Int>()

        // Initialize indegree map with 0 for all nodes
        extensionDataEntityIds.forEach { indegree[it] = 0 }

        // Add edges from dependencies
        val extensionDependencyPairEntities = extensionDependencyPairDAO.selectByBothExtensionIdsContainedInExtensionIdListStatically(*extensionDataEntityIds).toMutableList()
        additionalDependencies?.let { extensionDependencyPairEntities.addAll(it) }

        // Edges point from provider to requirer. A requirer is released only after all of its
        // providers have been placed.
        for (entity in extensionDependencyPairEntities) {
            // The provider is the source of the edge.
            val from = entity.providerExtensionId
            // The requirer is the target of the edge.
            val to = entity.requirerExtensionId

            // Add edge from 'from' to 'to'
            graph.computeIfAbsent(from) { mutableListOf() }.add(to)
            // getOrDefault also covers a requirer that was not among the input ids. Such an id
            // becomes a new key, and it then counts toward the size check that follows.
            indegree[to] = indegree.getOrDefault(to, 0) + 1
        }

        // Initialize queue with nodes having 0 indegree
        val queue = ArrayDeque(indegree.filter { it.value == 0 }.map { it.key })

        // Initialize sorted list
        val sorted = mutableListOf<String>()

        // Perform Kahn's algorithm
        while (queue.isNotEmpty()) {
            // removeFirst makes this a FIFO queue. Ids released together keep the order in which
            // they were released.
            val node = queue.removeFirst()
            // A node is added only once its indegree is zero, so all of its providers are already
            // in the list.
            sorted.add(node)

            // Nodes with no outgoing edges have no graph entry. The null check skips them.
            graph[node]?.forEach {
                // The key is always present, because every edge target was counted in the loop
                // above.
                indegree[it] = indegree[it]!! - 1
                // A node is queued exactly when its last provider has been placed, so no node is
                // queued twice.
                if (indegree[it] == 0) queue.add(it)
            }
        }

        // Check for cycles
        if (sorted.size != indegree.size) {
            // The sizes differ when some nodes never reach indegree zero, that is, when they sit
            // in a cycle or require a node that does. With A needing B and B needing A, both have
            // indegree 1, the queue starts empty, and 0 != 2 throws. For A providing B and B
            // providing C, the indegrees are A0, B1, C1 and the result is [A, B, C].
            throw IllegalStateException("Cycle detected in dependencies")
        }

        // Empty input with no rows gives an empty list.
        return sorted
    }


    // Clears every table of the extension database
    fun clearAll() {
        // This empties every table of this database, including the repository, author, category
        // and keyword tables, not only installed extensions.
        database.clearAllTables()
    }



    // Extension queries as direct methods
    fun countAllExtensions() = extensionDAO.countAll()
    /**
     * Each query comes in a pair. The dependency walk and the sort above use only the Statically
     * variants.
     */
    fun countAllExtensionsStatically() = extensionDAO.countAllStatically()

    fun getAllExtensionIds() = extensionDAO.selectAllIds()
    fun getAllExtensionIdsStatically() = extensionDAO.selectAllIdsStatically()

    fun getAllExtensions() = extensionDAO.selectAll()
    fun getAllExtensionsStatically() = extensionDAO.selectAllStatically()

    fun getExtensionById(id: String) = extensionDAO.selectById(id)
    fun getExtensionByIdStatically(id: String) = extensionDAO.selectByIdStatically(id)

    fun getEnabledExtensions() = extensionDAO.selectEnabled()
    fun getEnabledExtensionsStatically() = extensionDAO.selectEnabledStatically()

    fun getPreloadedExtensions() = extensionDAO.selectPreloaded()
    fun getPreloadedExtensionsStatically() = extensionDAO.selectPreloadedStatically()

    fun getTopLevelExtensions() = extensionDAO.selectTopLevel()
    fun getTopLevelExtensionsStatically() = extensionDAO.selectTopLevelStatically()

    fun getTopLevelAndEnabledExtensions() = extensionDAO.selectTopLevelAndEnabled()
    fun getTopLevelAndEnabledExtensionsStatically() = extensionDAO.selectTopLevelAndEnabledStatically()

    fun getTopLevelExtensionsAndOtherExtensionsRequired() {

    }

    /**
     * A single insert and the vararg insertAll both go straight to the DAO. Conflict handling is
     * whatever the DAO declares.
     */
    fun addExtension(extensionEntity: ExtensionEntity) = extensionDAO.insert(extensionEntity)
    fun addExtensions(vararg extensionEntities: ExtensionEntity) = extensionDAO.insertAll(*extensionEntities)

    fun updateExtension(extensionEntity: ExtensionEntity) = extensionDAO.update(extensionEntity)
    fun updateExtensions(vararg extensionEntities: ExtensionEntity) = extensionDAO.updateAll(*extensionEntities)

    fun deleteExtension(extensionEntity: ExtensionEntity) = extensionDAO.delete(extensionEntity)
    fun deleteExtensions(vararg extensionEntities: ExtensionEntity) = extensionDAO.deleteAll(*extensionEntities)



    // ExtensionData queries as direct methods
    fun getExtensionDataById(id: Long) = extensionDataDAO.selectById(id)
    fun getExtensionDataByIdStatically(id: Long) = extensionDataDAO.selectByIdStatically(id)

    /**
     * Extension data is looked up by a Long extension id, while the permission and dependency
     * tables take a String extension id.
     */
    fun getExtensionDataListByExtensionId(extensionId: Long) =
        extensionDataDAO.selectByExtensionId(extensionId)
    fun getExtensionDataListByExtensionIdStatically(extensionId: Long) =
        extensionDataDAO.selectByExtensionIdStatically(extensionId)

    /**
     * This narrows the extension's data to the row or rows under one key string.
     */
    fun getExtensionDataByExtensionIdAndKey(extensionId: Long, keyString: String) =
        extensionDataDAO.selectByExtensionIdAndKey(extensionId, keyString)
    fun getExtensionDataByExtensionIdAndKeyStatically(extensionId: Long, keyString: String) =
        extensionDataDAO.selectByExtensionIdAndKeyStatically(extensionId, keyString)

    fun addExtensionData(extensionDataEntity: ExtensionDataEntity) = extensionDataDAO.insert(extensionDataEntity)
    fun addListOfExtensionData(vararg extensionDataEntities: ExtensionDataEntity) = extensionDataDAO.insertAll(*extensionDataEntities)

    fun updateExtensionData(extensionDataEntity: ExtensionDataEntity) = extensionDataDAO.update(extensionDataEntity)
    fun updateListOfExtensionData(vararg extensionDataEntities: ExtensionDataEntity) = extensionDataDAO.updateAll(*extensionDataEntities)

    fun deleteExtensionData(extensionDataEntity: ExtensionDataEntity) = extensionDataDAO.delete(extensionDataEntity)
    fun deleteListOfExtensionData(vararg extensionDataEntities: ExtensionDataEntity) = extensionDataDAO.deleteAll(*extensionDataEntities)



    // ExtensionToPermissionPair queries as direct methods
    fun getExtensionToPermissionPairById(id: Long) = extensionToPermissionPairDAO.selectById(id)
    fun getExtensionToPermissionPairByIdStatically(id: Long) = extensionToPermissionPairDAO.selectByIdStatically(id)

    fun getExtensionToPermissionPairsByExtensionId(id: String) = extensionToPermissionPairDAO.selectByExtensionId(id)
    fun getExtensionToPermissionPairsByExtensionIdStatically(id: String) = extensionToPermissionPairDAO.selectByExtensionIdStatically(id)

    fun getExtensionToPermissionPairsByPermission(permission: String) = extensionToPermissionPairDAO.selectByPermission(
        permission
    )
    fun getExtensionToPermissionPairsByPermissionStatically(permission: String) = extensionToPermissionPairDAO.selectByPermissionStatically(
        permission
    )

    fun addExtensionToPermissionPair(extensionToPermissionPairEntity: ExtensionToPermissionPairEntity) = extensionToPermissionPairDAO.insert(extensionToPermissionPairEntity)
    fun addExtensionToPermissionPairs(vararg extensionToPermissionPairEntities: ExtensionToPermissionPairEntity) = extensionToPermissionPairDAO.insertAll(*extensionToPermissionPairEntities)

    fun updateExtensionToPermissionPair(extensionToPermissionPairEntity: ExtensionToPermissionPairEntity) = extensionToPermissionPairDAO.update(extensionToPermissionPairEntity)
    fun updateExtensionToPermissionPairs(vararg extensionToPermissionPairEntities: ExtensionToPermissionPairEntity) = extensionToPermissionPairDAO.updateAll(*extensionToPermissionPairEntities)

    fun deleteExtensionToPermissionPair(extensionToPermissionPairEntity: ExtensionToPermissionPairEntity) = extensionToPermissionPairDAO.delete(extensionToPermissionPairEntity)
    fun deleteExtensionToPermissionPairs(vararg extensionToPermissionPairEntities: ExtensionToPermissionPairEntity) = extensionToPermissionPairDAO.deleteAll(*extensionToPermissionPairEntities)
    /**
     * This removes every permission pair of the given extension in one call. Deleting the
     * extension row by itself does not call this.
     */
    fun deleteExtensionToPermissionPairsByExtensionId(extensionId: String) = extensionToPermissionPairDAO.deleteByExtensionId(extensionId)



    // ExtensionDependencyPair queries as direct methods
    fun getExtensionDependencyById(id: Long) = extensionDependencyPairDAO.selectById(id)
    fun getExtensionDependencyIdStatically(id: Long) = extensionDependencyPairDAO.selectByIdStatically(id)

    /**
     * These look up dependency pairs by their own Long row ids, not by extension ids.
     */
    fun getExtensionDependencyByIds(vararg ids: Long) = extensionDependencyPairDAO.selectByIds(*ids)
    fun getExtensionDependencyIdsStatically(vararg ids: Long) = extensionDependencyPairDAO.selectByIdsStatically(*ids)

    /**
     * This returns pairs whose provider and requirer ids are both in the given list. The sort
     * above relies on this to keep edges inside the input set.
     */
    fun getExtensionDependenciesByBothExtensionIdsContainedInExtensionIdList(vararg extensionIds: String) = extensionDependencyPairDAO.selectByBothExtensionIdsContainedInExtensionIdList(*extensionIds)
    fun getExtensionDependenciesByBothExtensionIdsContainedInExtensionIdListStatically(vararg extensionIds: String) = extensionDependencyPairDAO.selectByBothExtensionIdsContainedInExtensionIdListStatically(*extensionIds)

    /**
     * The count of rows with this provider id is the number of direct requirers. It does not
     * include deeper levels.
     */
    fun countExtensionDependenciesByProviderExtensionId(id: String) = extensionDependencyPairDAO.countByProviderExtensionId(id)
    fun countExtensionDependenciesByProviderExtensionIdStatically(id: String) = extensionDependencyPairDAO.countByProviderExtensionIdStatically(id)

    /**
     * Rows where the given id is the provider. Each row's requirer depends on this extension.
     */
    fun getExtensionDependenciesByProviderExtensionId(id: String) =
        extensionDependencyPairDAO.selectByProviderExtensionId(id)
    fun getExtensionDependenciesByProviderExtensionIdStatically(id: String) =
        extensionDependencyPairDAO.selectByProviderExtensionIdStatically(id)

    fun getExtensionDependenciesByProviderExtensionIds(vararg ids: String) =
        extensionDependencyPairDAO.selectByProviderExtensionIds(*ids)
    fun getExtensionDependenciesByProviderExtensionIdsStatically(vararg ids: String) =
        extensionDependencyPairDAO.selectByProviderExtensionIdsStatically(*ids)

    /**
     * The count of rows with this requirer id is the number of direct providers it needs.
     */
    fun countExtensionDependenciesByRequirerExtensionId(id: String) = extensionDependencyPairDAO.countByRequirerExtensionId(id)
    fun countExtensionDependenciesByRequirerExtensionIdStatically(id: String) = extensionDependencyPairDAO.countByRequirerExtensionIdStatically(id)

    /**
     * Rows where the given id is the requirer. Each row's provider is needed by this extension.
     */
    fun getExtensionDependenciesByRequirerExtensionId(id: String) =
        extensionDependencyPairDAO.selectByRequirerExtensionId(id)
    fun getExtensionDependenciesByRequirerExtensionIdStatically(id: String) =
        extensionDependencyPairDAO.selectByRequirerExtensionIdStatically(id)

    fun getExtensionDependenciesByRequirerExtensionIds(vararg ids: String) =
        extensionDependencyPairDAO.selectByRequirerExtensionIds(*ids)
    fun getExtensionDependenciesByRequirerExtensionIdsStatically(vararg ids: String) =
        extensionDependencyPairDAO.selectByRequirerExtensionIdsStatically(*ids)

    /**
     * Direction matters. Swapping the provider and requirer ids reverses the edge in the sort and
     * in both dependency walks.
     */
    fun addExtensionDependency(extensionDependencyPairEntity: ExtensionDependencyPairEntity) = extensionDependencyPairDAO.insert(extensionDependencyPairEntity)
    fun addExtensionDependencies(vararg extensionDependencyPairEntities: ExtensionDependencyPairEntity) = extensionDependencyPairDAO.insertAll(*extensionDependencyPairEntities)

    fun updateExtensionDependency(extensionDependencyPairEntity: ExtensionDependencyPairEntity) = extensionDependencyPairDAO.update(extensionDependencyPairEntity)
    fun updateExtensionDependencies(vararg extensionDependencyPairEntities: ExtensionDependencyPairEntity) = extensionDependencyPairDAO.updateAll(*extensionDependencyPairEntities)

    fun deleteExtensionDependency(extensionDependencyPairEntity: ExtensionDependencyPairEntity) = extensionDependencyPairDAO.delete(extensionDependencyPairEntity)
    fun deleteExtensionDependencies(vararg extensionDependencyPairEntities: ExtensionDependencyPairEntity) = extensionDependencyPairDAO.deleteAll(*extensionDependencyPairEntities)



    // ExtensionRepository queries as direct methods
    fun getExtensionRepositoryEntityById(id: Long) = extensionRepositoryDAO.selectById(id)
    fun getExtensionRepositoryEntityByIdStatically(id: Long) = extensionRepositoryDAO.selectByIdStatically(id)

    fun getAllExtensionRepositoryEntities() = extensionRepositoryDAO.selectAll()
    fun getAllExtensionRepositoryEntitiesStatically() = extensionRepositoryDAO.selectAllStatically()

    fun addExtensionRepositoryEntity(extensionRepositoryEntity: ExtensionRepositoryEntity) = extensionRepositoryDAO.insert(extensionRepositoryEntity)
    fun addExtensionRepositoryEntities(vararg extensionRepositoryEntities: ExtensionRepositoryEntity) = extensionRepositoryDAO.insertAll(*extensionRepositoryEntities)

    fun updateExtensionRepositoryEntity(extensionRepositoryEntity: ExtensionRepositoryEntity) = extensionRepositoryDAO.update(extensionRepositoryEntity)
    fun updateExtensionRepositoryEntities(vararg extensionRepositoryEntities: ExtensionRepositoryEntity) = extensionRepositoryDAO.updateAll(*extensionRepositoryEntities)

    fun deleteExtensionRepositoryEntity(extensionRepositoryEntity: ExtensionRepositoryEntity) = extensionRepositoryDAO.delete(extensionRepositoryEntity)
    fun deleteExtensionRepositoryEntities(vararg extensionRepositoryEntities: ExtensionRepositoryEntity) = extensionRepositoryDAO.deleteAll(*extensionRepositoryEntities)



    // ExtensionRepositoryExtension queries as direct methods
    fun getExtensionRepositoryExtensionEntityById(id: Long) = extensionRepositoryExtensionDAO.selectById(id)
    fun getExtensionRepositoryExtensionEntityByIdStatically(id: Long) = extensionRepositoryExtensionDAO.selectByIdStatically(id)

    /**
     * This table holds extension listings per repository. The same extension id can appear under
     * several repositories.
     */
    fun getExtensionRepositoryExtensionEntitiesByExtensionId(extensionId: String) = extensionRepositoryExtensionDAO.selectByExtensionId(extensionId)
    fun getExtensionRepositoryExtensionEntitiesByExtensionIdStatically(extensionId: String) = extensionRepositoryExtensionDAO.selectByExtensionIdStatically(extensionId)

    fun getExtensionRepositoryExtensionEntitiesByRepositoryId(repositoryId: String) = extensionRepositoryExtensionDAO.selectByRepositoryId(repositoryId)
    fun getExtensionRepositoryExtensionEntitiesByRepositoryIdStatically(repositoryId: String) = extensionRepositoryExtensionDAO.selectByRepositoryIdStatically(repositoryId)

    /**
     * The result comes from the repository-extension table keyed by both ids, not from the
     * repository table.
     */
    fun getExtensionRepositoryByRepositoryIdAndExtensionId(repositoryId: String, extensionId: String) = extensionRepositoryExtensionDAO.selectByRepositoryIdAndExtensionId(repositoryId, extensionId)
    fun getExtensionRepositoryByRepositoryIdAndExtensionIdStatically(repositoryId: String, extensionId: String) = extensionRepositoryExtensionDAO.selectByRepositoryIdAndExtensionIdStatically(repositoryId, extensionId)

    /**
     * Despite the names, add, update and delete here take ExtensionRepositoryExtensionEntity rows,
     * not ExtensionRepositoryEntity rows.
     */
    fun addExtensionRepository(extensionRepositoryExtensionEntity: ExtensionRepositoryExtensionEntity) = extensionRepositoryExtensionDAO.insert(extensionRepositoryExtensionEntity)
    fun addExtensionRepositories(vararg extensionRepositoryExtensionEntities: ExtensionRepositoryExtensionEntity) = extensionRepositoryExtensionDAO.insertAll(*extensionRepositoryExtensionEntities)

    fun updateExtensionRepository(extensionRepositoryExtensionEntity: ExtensionRepositoryExtensionEntity) = extensionRepositoryExtensionDAO.update(extensionRepositoryExtensionEntity)
    fun updateExtensionRepositories(vararg extensionRepositoryExtensionEntities: ExtensionRepositoryExtensionEntity) = extensionRepositoryExtensionDAO.updateAll(*extensionRepositoryExtensionEntities)

    fun deleteExtensionRepository(extensionRepositoryExtensionEntity: ExtensionRepositoryExtensionEntity) = extensionRepositoryExtensionDAO.delete(extensionRepositoryExtensionEntity)
    fun deleteExtensionRepositories(vararg extensionRepositoryExtensionEntities: ExtensionRepositoryExtensionEntity) = extensionRepositoryExtensionDAO.deleteAll(*extensionRepositoryExtensionEntities)



    // ExtensionRepositoryExtensionToAuthorPair queries as direct methods
    fun getExtensionRepositoryExtensionToAuthorPairEntityById(id: Long) = extensionRepositoryExtensionToAuthorPairDAO.selectById(id)
    fun getExtensionRepositoryExtensionToAuthorPairEntityByIdStatically(id: Long) = extensionRepositoryExtensionToAuthorPairDAO.selectByIdStatically(id)

    /**
     * Author pairs are scoped by both repository id and extension id. The same extension in
     * another repository has its own authors.
     */
    fun getExtensionRepositoryExtensionToAuthorPairEntitiesByRepositoryIdAndExtensionId(repositoryId: String, extensionId: String) = extensionRepositoryExtensionToAuthorPairDAO.selectByRepositoryIdAndExtensionId(repositoryId, extensionId)
    fun getExtensionRepositoryExtensionToAuthorPairEntitiesByRepositoryIdAndExtensionIdStatically(repositoryId: String, extensionId: String) = extensionRepositoryExtensionToAuthorPairDAO.selectByRepositoryIdAndExtensionIdStatically(repositoryId, extensionId)

    /**
     * This looks up across all repositories and extensions by the email value.
     */
    fun getExtensionRepositoryExtensionToAuthorPairEntitiesByEmail(email: String) = extensionRepositoryExtensionToAuthorPairDAO.selectByEmail(email)
    fun getExtensionRepositoryExtensionToAuthorPairEntitiesByEmailStatically(email: String) = extensionRepositoryExtensionToAuthorPairDAO.selectByEmailStatically(email)

    fun addExtensionRepositoryExtensionToAuthorPairEntity(extensionRepositoryExtensionToAuthorPairEntity: ExtensionRepositoryExtensionToAuthorPairEntity) = extensionRepositoryExtensionToAuthorPairDAO.insert(extensionRepositoryExtensionToAuthorPairEntity)
    fun addExtensionRepositoryExtensionToAuthorPairEntities(vararg extensionRepositoryExtensionToAuthorPairEntities: ExtensionRepositoryExtensionToAuthorPairEntity) = extensionRepositoryExtensionToAuthorPairDAO.insertAll(*extensionRepositoryExtensionToAuthorPairEntities)

    fun updateExtensionRepositoryExtensionToAuthorPairEntity(extensionRepositoryExtensionToAuthorPairEntity: ExtensionRepositoryExtensionToAuthorPairEntity) = extensionRepositoryExtensionToAuthorPairDAO.update(extensionRepositoryExtensionToAuthorPairEntity)
    fun updateExtensionRepositoryExtensionToAuthorPairEntities(vararg extensionRepositoryExtensionToAuthorPairEntities: ExtensionRepositoryExtensionToAuthorPairEntity) = extensionRepositoryExtensionToAuthorPairDAO.updateAll(*extensionRepositoryExtensionToAuthorPairEntities)

    fun deleteExtensionRepositoryExtensionToAuthorPairEntity(extensionRepositoryExtensionToAuthorPairEntity: ExtensionRepositoryExtensionToAuthorPairEntity) = extensionRepositoryExtensionToAuthorPairDAO.delete(extensionRepositoryExtensionToAuthorPairEntity)
    fun deleteExtensionRepositoryExtensionToAuthorPairEntities(vararg extensionRepositoryExtensionToAuthorPairEntities: ExtensionRepositoryExtensionToAuthorPairEntity) = extensionRepositoryExtensionToAuthorPairDAO.deleteAll(*extensionRepositoryExtensionToAuthorPairEntities)



    // ExtensionRepositoryExtensionToCategoryPair queries as direct methods
    fun getExtensionRepositoryExtensionToCategoryPairEntityById(id: Long) = extensionRepositoryExtensionToCategoryPairDAO.selectById(id)
    fun getExtensionRepositoryExtensionToCategoryPairEntityByIdStatically(id: Long) = extensionRepositoryExtensionToCategoryPairDAO.selectByIdStatically(id)

    /**
     * Category pairs are scoped by both the repository id and the extension id.
     */
    fun getExtensionRepositoryExtensionToCategoryPairEntitiesByRepositoryIdAndExtensionId(repositoryId: String, extensionId: String) = extensionRepositoryExtensionToCategoryPairDAO.selectByRepositoryIdAndExtensionId(repositoryId, extensionId)
    fun getExtensionRepositoryExtensionToCategoryPairEntitiesByRepositoryIdAndExtensionIdStatically(repositoryId: String, extensionId: String) = extensionRepositoryExtensionToCategoryPairDAO.selectByRepositoryIdAndExtensionIdStatically(repositoryId, extensionId)

    fun getExtensionRepositoryExtensionToCategoryPairEntitiesByCategory(category: String) = extensionRepositoryExtensionToCategoryPairDAO.selectByCategory(category)
    fun getExtensionRepositoryExtensionToCategoryPairEntitiesByCategoryStatically(category: String) = extensionRepositoryExtensionToCategoryPairDAO.selectByCategoryStatically(category)

    fun addExtensionRepositoryExtensionToCategoryPairEntity(extensionRepositoryExtensionToCategoryPairEntity: ExtensionRepositoryExtensionToCategoryPairEntity) = extensionRepositoryExtensionToCategoryPairDAO.insert(extensionRepositoryExtensionToCategoryPairEntity)
    fun addExtensionRepositoryExtensionToCategoryPairEntities(vararg extensionRepositoryExtensionToCategoryPairEntities: ExtensionRepositoryExtensionToCategoryPairEntity) = extensionRepositoryExtensionToCategoryPairDAO.insertAll(*extensionRepositoryExtensionToCategoryPairEntities)

    fun updateExtensionRepositoryExtensionToCategoryPairEntity(extensionRepositoryExtensionToCategoryPairEntity: ExtensionRepositoryExtensionToCategoryPairEntity) = extensionRepositoryExtensionToCategoryPairDAO.update(extensionRepositoryExtensionToCategoryPairEntity)
    fun updateExtensionRepositoryExtensionToCategoryPairEntities(vararg extensionRepositoryExtensionToCategoryPairEntities: ExtensionRepositoryExtensionToCategoryPairEntity) = extensionRepositoryExtensionToCategoryPairDAO.updateAll(*extensionRepositoryExtensionToCategoryPairEntities)

    fun deleteExtensionRepositoryExtensionToCategoryPairEntity(extensionRepositoryExtensionToCategoryPairEntity: ExtensionRepositoryExtensionToCategoryPairEntity) = extensionRepositoryExtensionToCategoryPairDAO.delete(extensionRepositoryExtensionToCategoryPairEntity)
    fun deleteExtensionRepositoryExtensionToCategoryPairEntities(vararg extensionRepositoryExtensionToCategoryPairEntities: ExtensionRepositoryExtensionToCategoryPairEntity) = extensionRepositoryExtensionToCategoryPairDAO.deleteAll(*extensionRepositoryExtensionToCategoryPairEntities)



    // ExtensionRepositoryExtensionToKeywordPair queries as direct methods
    fun getExtensionRepositoryExtensionToKeywordPairEntityById(id: Long) = extensionRepositoryExtensionToKeywordPairDAO.selectById(id)
    fun getExtensionRepositoryExtensionToKeywordPairEntityByIdStatically(id: Long) = extensionRepositoryExtensionToKeywordPairDAO.selectByIdStatically(id)

    /**
     * Keyword pairs are scoped by both the repository id and the extension id.
     */
    fun getExtensionRepositoryExtensionToKeywordPairEntitiesByRepositoryIdAndExtensionId(repositoryId: String, extensionId: String) = extensionRepositoryExtensionToKeywordPairDAO.selectByRepositoryIdAndExtensionId(repositoryId, extensionId)
    fun getExtensionRepositoryExtensionToKeywordPairEntitiesByRepositoryIdAndExtensionIdStatically(repositoryId: String, extensionId: String) = extensionRepositoryExtensionToKeywordPairDAO.selectByRepositoryIdAndExtensionIdStatically(repositoryId, extensionId)

    /**
     * selectByKeyword takes a keyword. findWithKeyword below takes a search string. The two are
     * separate DAO queries.
     */
    fun getExtensionRepositoryExtensionToKeywordPairEntitiesByKeyword(keyword: String) = extensionRepositoryExtensionToKeywordPairDAO.selectByKeyword(keyword)
    fun getExtensionRepositoryExtensionToKeywordPairEntitiesByKeywordStatically(keyword: String) = extensionRepositoryExtensionToKeywordPairDAO.selectByKeywordStatically(keyword)

    fun findExtensionRepositoryExtensionToKeywordPairEntitiesWithKeyword(search: String) = extensionRepositoryExtensionToKeywordPairDAO.findWithKeyword(search)
    fun findExtensionRepositoryExtensionToKeywordPairEntitiesWithKeywordStatically(search: String) = extensionRepositoryExtensionToKeywordPairDAO.findWithKeywordStatically(search)

    fun addExtensionRepositoryExtensionToKeywordPairEntity(extensionRepositoryExtensionToKeywordPairEntity: ExtensionRepositoryExtensionToKeywordPairEntity) = extensionRepositoryExtensionToKeywordPairDAO.insert(extensionRepositoryExtensionToKeywordPairEntity)
    fun addExtensionRepositoryExtensionToKeywordPairEntities(vararg extensionRepositoryExtensionToKeywordPairEntities: ExtensionRepositoryExtensionToKeywordPairEntity) = extensionRepositoryExtensionToKeywordPairDAO.insertAll(*extensionRepositoryExtensionToKeywordPairEntities)

    fun updateExtensionRepositoryExtensionToKeywordPairEntity(extensionRepositoryExtensionToKeywordPairEntity: ExtensionRepositoryExtensionToKeywordPairEntity) = extensionRepositoryExtensionToKeywordPairDAO.update(extensionRepositoryExtensionToKeywordPairEntity)
    fun updateExtensionRepositoryExtensionToKeywordPairEntities(vararg extensionRepositoryExtensionToKeywordPairEntities: ExtensionRepositoryExtensionToKeywordPairEntity) = extensionRepositoryExtensionToKeywordPairDAO.updateAll(*extensionRepositoryExtensionToKeywordPairEntities)

    fun deleteExtensionRepositoryExtensionToKeywordPairEntity(extensionRepositoryExtensionToKeywordPairEntity: ExtensionRepositoryExtensionToKeywordPairEntity) = extensionRepositoryExtensionToKeywordPairDAO.delete(extensionRepositoryExtensionToKeywordPairEntity)
    fun deleteExtensionRepositoryExtensionToKeywordPairEntities(vararg extensionRepositoryExtensionToKeywordPairEntities: ExtensionRepositoryExtensionToKeywordPairEntity) = extensionRepositoryExtensionToKeywordPairDAO.deleteAll(*extensionRepositoryExtensionToKeywordPairEntities)
}
