/*
 * Keeps a per-type registry of extension implementations keyed by uniqueId, along with the user's
 * chosen uniqueId for each type, which is persisted in SharedPreferences. Registration and removal
 * keep a per-type StateFlow that is true only while the chosen id has a registered implementation.
 * getChosenImplementation suspends on that flow, so callers wait until the chosen implementation
 * is submitted. A LiveData per type carries the chosen id for observers.
 */
package com.beltazo.daijishou.daijishou_extension

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.caoccao.javet.exceptions.JavetException
import com.beltazo.daijishou.DaijishouApplication

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first

class ExtensionImplementationManager(
    val application: DaijishouApplication,
    private val extensionManager:ExtensionManager
) {
    private val logger = application.logger
    /**
     * Stores one entry per type under the key "implementationType:" plus the type id, whose value
     * is the chosen uniqueId.
     */
    private val extensionImplementationSharedPreferences = application.getSharedPreferences("extension_implementation", Context.MODE_PRIVATE)
    val extensionRuntimes = extensionManager.extensionRuntimes
    val channel = Channel<Boolean>()
    private val implementations:HashMap<ImplementationType,HashMap<String,Implementation>> = HashMap()
    val chosenImplementationsStateFlows = HashMap<ImplementationType, MutableStateFlow<Boolean>>() //是否启用了该类Implementation
    val chosenImplementationsLiveData = HashMap<ImplementationType, MutableLiveData<String>>()

    /**
     * Fills all three maps for every ImplementationType, which is what keeps the `!!` lookups
     * elsewhere in this class from throwing.
     */
    init {
        for(implementationType in ImplementationType.entries) {
            implementations[implementationType] = HashMap()
            chosenImplementationsStateFlows[implementationType] = MutableStateFlow(false)
            chosenImplementationsLiveData[implementationType] = MutableLiveData(null)
        }
    }

    @Throws(JavetException::class)
    fun removeImplementationsByExtensionsId(extensionId:String) {
        // Removes this extension's implementations from every type and closes each one. The
        // persisted choice is left in place, so a later submit with the same id turns the flow
        // back on.
        for(implementationsTmp in implementations){
            val implementationsHashMap = implementationsTmp.value
            // iterate over a copy so entries can be removed from the map
            for (implementationsEntry in implementationsHashMap.entries.toList()){
                val implementation = implementationsEntry.value
                logger.debug(this,"implementation: $implementation")
                if(implementation.extensionId == extensionId) {
                    if(getChosenImplementationUniqueId(implementationsTmp.key) == implementation.uniqueId) chosenImplementationsStateFlows[implementationsTmp.key]!!.value = false
                    // If close throws, the exception leaves this method, and the entries not yet
                    // visited stay registered.
                    implementation.close()
                    implementationsHashMap.remove(implementation.uniqueId)
                }
            }
        }
    }
    /**
     * Returns the internal map itself, so changes made through it alter the registry.
     */
    fun getImplementations(implementationType: ImplementationType): HashMap<String, Implementation> {
        return implementations[implementationType]!!
    }

    fun setChosenImplementationUniqueId(implementationType: ImplementationType,uniqueId: String?){
        // Passing null as uniqueId removes the stored key, and the flow then goes false because no
        // implementation is found.
        extensionImplementationSharedPreferences.edit().putString("implementationType:${implementationType.id}",uniqueId).apply()
        val implementation = implementations[implementationType]!![uniqueId]
        chosenImplementationsStateFlows[implementationType]!!.value = implementation != null
        // Setting LiveData.value must be done on the main thread, so this method has to be called
        // there.
        chosenImplementationsLiveData[implementationType]!!.value = uniqueId

    }
    fun getChosenImplementationUniqueId(implementationType: ImplementationType): String?{
        return extensionImplementationSharedPreferences.getString("implementationType:${implementationType.id}",null)
    }

    fun submitImplementation(implementationType: ImplementationType, implementation: Implementation):String{
        val uniqueId = implementation.uniqueId
        // A second submit with the same uniqueId replaces the earlier entry in the map.
        implementations[implementationType]!![uniqueId] = implementation
        // Wakes any getChosenImplementation caller that is waiting for this chosen id.
        if(getChosenImplementationUniqueId(implementationType) == uniqueId) chosenImplementationsStateFlows[implementationType]!!.value = true
        return uniqueId
    }

    /**
     * 目前只应用于单例
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun <T:Implementation> getChosenImplementation(implementationType:ImplementationType):T?{
        // For singleton types, this returns null when nothing is chosen and otherwise waits until
        // the chosen implementation is registered. Non-singleton types throw
        // IllegalStateException. Example: when "a" is chosen but not yet submitted, this call
        // suspends until submitImplementation registers "a", then returns that implementation cast
        // to T.
        if (implementationType.isSingleton){
            if(getChosenImplementationUniqueId(implementationType) == null) {
                return null
            }
            // Returns at once if the flow is already true, and otherwise suspends until it becomes
            // true.
            chosenImplementationsStateFlows[implementationType]!!.first{it}
            // The chosen id is read again after waiting, so a choice changed during the wait is
            // the one that gets looked up.
            return this.implementations[implementationType]!![getChosenImplementationUniqueId(implementationType)] as T?
        }
        throw IllegalStateException()
    }

    /**
     * Returns an empty list for every type and reads nothing from the registry.
     */
    suspend fun <T:Implementation> getChosenImplementations(implementationType: ImplementationType):List<T>{
        return emptyList()
    }

    /**
     * Unlike getChosenImplementation, this does not wait and reads whatever is registered under
     * the stored id at the moment of the call.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun <T:Implementation> getChosenImplementationLiveData(implementationType: ImplementationType):T{
        return implementations[implementationType]!![getChosenImplementationUniqueId(implementationType)] as T
    }
}
