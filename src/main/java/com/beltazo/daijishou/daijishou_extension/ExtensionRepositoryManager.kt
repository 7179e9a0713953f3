/*
 * Groups repository-level extension operations around the application and the extension manager.
 * updateExtension builds a JGit clone command that is set up with a URI and a target directory.
 */
package com.beltazo.daijishou.daijishou_extension

import com.beltazo.daijishou.DaijishouApplication
import java.io.File
import org.eclipse.jgit.api.Git

class ExtensionRepositoryManager(
    val application: DaijishouApplication,
    val extensionManager: ExtensionManager
){
    fun getExtensionsFromRepositoriesByCategory(){
    }

    suspend fun updateExtensions(){

    }

    val downloading = emptyList<String>()
    suspend fun updateExtension(){
        val cloneCommand = Git.cloneRepository()
            .setURI("")
            .setDirectory(File(""))
    }

    suspend fun installExtensionsAndTheirDependencies(id: String){

    }


    suspend fun checkIntegrityOfExtensionsUpdate(){

    }

    suspend fun removeRepositoryById(){

    }
}
