/*
 * Converts entity fields that Room cannot store directly into text or numbers and back, as paired
 * @TypeConverter methods that Room calls when it writes and reads rows. Lists of strings, ints and
 * longs are stored as JSON arrays through kotlinx.serialization. Uri lists are first turned into
 * their string forms, and a single Uri is stored as its plain string. Dates become epoch
 * milliseconds. Each encoder's output must stay readable by its paired decoder, so changing either
 * format breaks reading rows that were already stored.
 */
package com.beltazo.daijishou.application_data

import android.net.Uri
import android.os.Parcelable
import androidx.core.net.toUri
import androidx.room.TypeConverter
import java.util.Date
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class RoomDatabaseConverters {
    @OptIn(ExperimentalSerializationApi::class)
    @TypeConverter
    fun fromParcelable(value: Parcelable?): String {
        // The nullable wrapper lets a null Parcelable round-trip as the JSON literal null instead
        // of failing.
        return Json.encodeToString(PolymorphicSerializer(Parcelable::class).nullable, value)
    }

    @OptIn(ExperimentalSerializationApi::class)
    @TypeConverter
    fun toParcelable(value: String): Parcelable? {
        // Text that is not valid JSON for this serializer throws here rather than returning null.
        return Json.decodeFromString(PolymorphicSerializer(Parcelable::class).nullable, value)
    }

    @OptIn(ExperimentalSerializationApi::class)
    @TypeConverter
    fun fromMutableStringList(value: MutableList<String>): String {
        return Json.encodeToString(value)
    }

    @OptIn(ExperimentalSerializationApi::class)
    @TypeConverter
    fun toMutableStringList(value: String): MutableList<String> {
        return Json.decodeFromString(value)
    }
    @OptIn(ExperimentalSerializationApi::class)
    @TypeConverter
    fun fromMutableIntList(value: MutableList<Int>): String {
        return Json.encodeToString(value)
    }

    @OptIn(ExperimentalSerializationApi::class)
    @TypeConverter
    fun toMutableIntList(value: String): MutableList<Int> {
        return Json.decodeFromString(value)
    }
    @OptIn(ExperimentalSerializationApi::class)
    @TypeConverter
    fun fromMutableLongList(value: MutableList<Long>): String {
        return Json.encodeToString(value)
    }

    @OptIn(ExperimentalSerializationApi::class)
    @TypeConverter
    fun toMutableLongList(value: String): MutableList<Long> {
        return Json.decodeFromString(value)
    }
    @TypeConverter
    fun toDate(dateLong: Long?): Date? {
        // Null passes through as null in both directions, so an unset Date column stays null
        // rather than becoming epoch 0.
        return dateLong?.let { java.util.Date(it) }
    }
    @TypeConverter
    fun fromDate(date: Date?): Long? {
        return date?.time
    }
    @OptIn(ExperimentalSerializationApi::class)
    @TypeConverter
    fun fromMutableUriList(value: MutableList<Uri>): String {
        return Json.encodeToString(value.map(Uri::toString).toMutableList())
    }

    @OptIn(ExperimentalSerializationApi::class)
    @TypeConverter
    fun toMutableUriList(value: String): MutableList<Uri> {
        return Json.decodeFromString<MutableList<String>>(value).map(Uri::parse).toMutableList()
    }
    @TypeConverter
    fun fromUriList(value: Uri): String {
        return value.toString()
    }

    @TypeConverter
    fun toUriList(value: String): Uri {
        return value.toUri()
    }
}
