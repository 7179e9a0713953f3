/*
 * Holds one extension entry from a repository and parcels it so it can pass between Android
 * components. Field order is the contract: createFromParcel reads back exactly the sequence
 * writeToParcel writes, including the dependency string list and the flagged optional API level.
 * Adding or moving a field therefore means changing both methods together.
 */
package com.beltazo.daijishou.daijishou_extension.extension_db.extension_repository

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "extension_repository_extension")
@Keep
data class ExtensionRepositoryExtensionEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0,
    var repositoryId: String,
    var extensionId: String,
    var name: String?,
    var description: String,
    var versionCode: Int,
    var versionName: String? = null,
    var githubUrlString: String,
    var githubStars: Int = 0,
    var dependencies: List<String>,
    var apiLevel: Int? = null,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(repositoryId)
        parcel.writeString(extensionId)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeInt(versionCode)
        parcel.writeString(versionName)
        parcel.writeString(githubUrlString)
        parcel.writeInt(githubStars)
        parcel.writeStringList(dependencies)
        // A presence flag precedes the optional API level
        val apiLevel = apiLevel
        // For example, apiLevel 30 is written as 1 then 30, and null as a single 0.
        if (apiLevel == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(apiLevel)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ExtensionRepositoryExtensionEntity> {
            override fun createFromParcel(parcel: Parcel): ExtensionRepositoryExtensionEntity {
                // The non-null String fields and the dependency list are read with !!, so a null
                // in those slots throws NullPointerException. Only name and versionName may come
                // back null.
                return ExtensionRepositoryExtensionEntity(
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.createStringArrayList()!!,
                    if (parcel.readInt() == 0) {
                        // A 0 flag means no API level follows, so no further int is consumed.
                        null
                    } else {
                        parcel.readInt()
                    }
                )
            }

            override fun newArray(size: Int): Array<ExtensionRepositoryExtensionEntity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
