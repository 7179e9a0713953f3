/*
 * Fetches a preview-media pack index for one platform and walks it to find an image for that
 * platform, saving it as the platform's wallpaper or thumbnail. runSuspend reads the pack's
 * index.json, or takes it from the model's per-URL cache, then hands off to nextPreviewMedia,
 * which moves a shared cursor through the pack's list until an entry matches the platform's
 * uniqueId. tryThisPreviewMedia loads the chosen image with Glide, retries failed loads, then
 * scales it, writes it under filesDir and updates the platform through the model. The cursor and
 * pack holders are Ref objects, so every callback in the chain reads and advances the same state.
 */
package com.beltazo.daijishou.view_models

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.beltazo.daijishou.application_data.Constants
import com.beltazo.daijishou.daijishou_library_db.PlatformEntity
import com.beltazo.daijishou.daijishou_library_db.portables.PlatformThumbnailsPackIndexJson
import com.beltazo.daijishou.daijishou_library_db.portables.PlatformWallpapersPackIndexJson
import com.beltazo.daijishou.scraper.getResizedBitmap
import com.beltazo.daijishou.utils.Utils
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref
import java.io.FileOutputStream
import java.io.IOException

/**
 * Holds everything needed for one pass over one pack for one platform; previewMediaType selects
 * which of the two pack kinds is fetched and walked.
 */
internal class ApplyPlatformPreviewMediaPackIndexJsonToPlatform(private val previewMediaType: Int,
                                                               private val model: DaijishouLibraryModel,
                                                               private val platformPreviewMediaPackUrlString: String,
                                                               private val callback: (() -> Unit)?,
                                                               private val platformEntity: PlatformEntity) {
    /**
     * Starts at -1 because nextPreviewMedia increments before reading, so the first entry examined
     * is index 0.
     */
    private val index = Ref.IntRef().apply { element = -1 }
    /**
     * Only the holder matching previewMediaType is filled; the other stays null and is not
     * dereferenced on that path.
     */
    private val wallpaperPack = Ref.ObjectRef<PlatformWallpapersPackIndexJson?>()
    private val thumbnailPack = Ref.ObjectRef<PlatformThumbnailsPackIndexJson?>()

    /**
     * Has to finish before the Glide chain starts, since nextPreviewMedia dereferences the pack
     * holder with !!. On any fetch or parse error it logs, runs the callback and returns without
     * touching the platform.
     */
    suspend fun runSuspend(coroutineScope: CoroutineScope) {
        val urlString = this.platformPreviewMediaPackUrlString
        when (this.previewMediaType) {
            PlatformEntity.WALLPAPER_PREVIEW_MEDIA -> {
                // Runs before the index is fetched, so it comes ahead of the later file write
                // under filesDir.
                this.model.ensurePlatformsPreviewMediaDirectory(PlatformEntity.WALLPAPER_PREVIEW_MEDIA)
                try {
                    // The cache is keyed by the pack base URL, so another platform using the same
                    // pack reuses the parsed index without a network read.
                    if (this.model.urlStringToPlatformWallpapersPackIndexJsonCache.keys.contains(urlString)) {
                        this.wallpaperPack.element = this.model.urlStringToPlatformWallpapersPackIndexJsonCache[urlString]!!
                    } else {
                        // The base URL is joined directly to "index.json", so it has to carry its
                        // own trailing separator; the same holds for the filenames appended later.
                        val jsonString = Utils.readEntireTextFromURL("${urlString}index.json")
                        val platformWallpapersPackIndexJson = this.model.daijishouApplication.weakJson.decodeFromString<PlatformWallpapersPackIndexJson>(jsonString)
                        // Stored only after a successful parse, so a URL that failed is fetched
                        // again on the next run.
                        this.model.urlStringToPlatformWallpapersPackIndexJsonCache[urlString] = platformWallpapersPackIndexJson
                        this.wallpaperPack.element = platformWallpapersPackIndexJson
                    }
                } catch (exception: Exception) {
                    // Covers both network and decode failures, since both throw inside the try.
                    this.model.logger.warn(coroutineScope, exception.stackTraceToString())
                    // The callback still runs, so the caller learns the attempt ended even though
                    // no media was applied.
                    this.callback?.invoke()
                    return
                }
            }
            PlatformEntity.THUMBNAIL_PREVIEW_MEDIA -> {
                this.model.ensurePlatformsPreviewMediaDirectory(PlatformEntity.THUMBNAIL_PREVIEW_MEDIA)
                try {
                    // Same cache-then-fetch sequence as the wallpaper branch, against the
                    // thumbnail cache.
                    if (this.model.urlStringToPlatformThumbnailsPackIndexJsonCache.keys.contains(urlString)) {
                        this.thumbnailPack.element = this.model.urlStringToPlatformThumbnailsPackIndexJsonCache[urlString]!!
                    } else {
                        val jsonString = Utils.readEntireTextFromURL("${urlString}index.json")
                        val ret = this.model.daijishouApplication.weakJson.decodeFromString<PlatformThumbnailsPackIndexJson>(jsonString)
                        this.model.urlStringToPlatformThumbnailsPackIndexJsonCache[urlString] = ret
                        this.thumbnailPack.element = ret
                    }
                } catch (exception: Exception) {
                    this.model.logger.warn(coroutineScope, exception.stackTraceToString())
                    this.callback?.invoke()
                    return
                }
            }
        }
        // Wraps the nullable callback in a lambda so nextPreviewMedia can always call it, and
        // passes the Ref holders rather than their values so later steps share the cursor.
        nextPreviewMedia(this.index, this.previewMediaType, this.wallpaperPack, urlString, { this.callback?.invoke() }, this.platformEntity, this.thumbnailPack, this.model)
    }
}

/**
 * Advances the shared cursor by one and acts on that entry: a matching entry is tried, a
 * non-matching one recurses to the next, and past the end it falls back to the pack's default file
 * or ends the chain. Example: list [a (other platform), b (match)], cursor -1 → 0 skips a → 1
 * loads b; the failure object for b receives the same refs, with the cursor at 1.
 */
internal fun nextPreviewMedia(previewMediaIndex: Ref.IntRef,
                              previewMediaType: Int,
                              platformWallpapersPackIndexJson: Ref.ObjectRef<PlatformWallpapersPackIndexJson?>,
                              platformPreviewMediaPackUrlString: String,
                              callback: () -> Unit,
                              platformEntity: PlatformEntity,
                              platformThumbnailsPackIndexJson: Ref.ObjectRef<PlatformThumbnailsPackIndexJson?>,
                              model: DaijishouLibraryModel) {
    // Incrementing first means any later call with the same IntRef moves on to the entry after the
    // one last tried.
    previewMediaIndex.element++
    val urlString = platformPreviewMediaPackUrlString
    when (previewMediaType) {
        PlatformEntity.WALLPAPER_PREVIEW_MEDIA -> {
            // wallpapers
            if (previewMediaIndex.element < platformWallpapersPackIndexJson.element!!.wallpaperList.size) {
                val wallpaperItem = platformWallpapersPackIndexJson.element!!.wallpaperList[previewMediaIndex.element]
                // Only entries whose matchPlatformUniqueId equals the platform's uniqueId are
                // loaded; the others are skipped without any network request.
                if (wallpaperItem.matchPlatformUniqueId == platformEntity.uniqueId) {
                    // Starts at triedCount 0, so this URL gets up to three load attempts before
                    // the failure object runs.
                    tryThisPreviewMedia(previewMediaType, model, platformEntity, 0, "${urlString}${wallpaperItem.filename}",
                        {
                            callback()
                        },
                        PlatformNextWallpaperOnLoadFailed(previewMediaIndex, previewMediaType, platformWallpapersPackIndexJson, platformPreviewMediaPackUrlString, callback, platformEntity, platformThumbnailsPackIndexJson, model))
                } else {
                    // Each skipped entry adds one nested call; the recursion ends at the first
                    // match or at the end of the list.
                    nextPreviewMedia(previewMediaIndex, previewMediaType, platformWallpapersPackIndexJson, platformPreviewMediaPackUrlString, callback, platformEntity, platformThumbnailsPackIndexJson, model)
                }
            } else if (platformWallpapersPackIndexJson.element!!.hasDefaultWallpaper) {
                // Reached once the cursor passes the last entry. The default file is the fallback,
                // and both its success and its failure just end the chain with callback.
                tryThisPreviewMedia(previewMediaType, model, platformEntity, 0, "${urlString}${platformWallpapersPackIndexJson.element!!.defaultWallpaperFilename}",
                    {
                        callback()
                    },
                    {
                        callback()
                    })
            } else {
                // No match and no default, so the platform is left unchanged.
                callback()
            }
            return
        }
        // Mirrors the wallpaper branch, using thumbnailList, hasDefaultThumbnail and
        // defaultThumbnailFilename.
        PlatformEntity.THUMBNAIL_PREVIEW_MEDIA -> {
            // thumbnails
            if (previewMediaIndex.element < platformThumbnailsPackIndexJson.element!!.thumbnailList.size) {
                val thumbnailItem = platformThumbnailsPackIndexJson.element!!.thumbnailList[previewMediaIndex.element]
                if (thumbnailItem.matchPlatformUniqueId == platformEntity.uniqueId) {
                    tryThisPreviewMedia(previewMediaType, model, platformEntity, 0, "${urlString}${thumbnailItem.filename}",
                        {
                            callback()
                        },
                        PlatformNextThumbnailOnLoadFailed(previewMediaIndex, previewMediaType, platformWallpapersPackIndexJson, platformPreviewMediaPackUrlString, callback, platformEntity, platformThumbnailsPackIndexJson, model))
                } else {
                    nextPreviewMedia(previewMediaIndex, previewMediaType, platformWallpapersPackIndexJson, platformPreviewMediaPackUrlString, callback, platformEntity, platformThumbnailsPackIndexJson, model)
                }
            } else if (platformThumbnailsPackIndexJson.element!!.hasDefaultThumbnail) {
                tryThisPreviewMedia(previewMediaType, model, platformEntity, 0, "${urlString}${platformThumbnailsPackIndexJson.element!!.defaultThumbnailFilename}",
                    {
                        callback()
                    },
                    {
                        callback()
                    })
            } else {
                callback()
            }
            return
        }
    }
}

/**
 * Loads urlString as a bitmap and, on success, stores it for the platform; a failed load calls
 * this function again with triedCount + 1. Example: attempts at triedCount 0, 1 and 2 each hit the
 * network; the third failure recurses with 3, and onFailed runs without a fourth request.
 */
private fun tryThisPreviewMedia(previewMediaType: Int, model: DaijishouLibraryModel,
                                platformEntity: PlatformEntity, triedCount: Int, urlString: String,
                                onSucceed: () -> Unit, onFailed: () -> Unit) {
    if (triedCount >= 3) {
        onFailed()
        return
    }
    // Uses the application context, so the request is not tied to an activity lifecycle; AUTOMATIC
    // lets Glide choose what to keep in its disk cache.
    Glide.with(model.daijishouApplication).asBitmap().load(urlString)
        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(object: CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                try {
                    when (previewMediaType) {
                        PlatformEntity.WALLPAPER_PREVIEW_MEDIA -> {
                            // The file is named by the platform's database id, so each new image
                            // overwrites the previous one for that platform.
                            val savePath = "${model.daijishouApplication.filesDir}/platform_wallpapers/${platformEntity.id}.png"
                            FileOutputStream(savePath).use { out ->
                                val scaled = getResizedBitmap(resource, 720)
                                scaled!!.compress(Constants.platformWallpaperFormat, 100, out)
                            }
                            // The path is set on the entity only after the file is written; an
                            // IOException skips this line and the update below.
                            platformEntity.wallpaperPath = savePath
                        }
                        PlatformEntity.THUMBNAIL_PREVIEW_MEDIA -> {
                            val savePath = "${model.daijishouApplication.filesDir}/platform_thumbnails/${platformEntity.id}.png"
                            FileOutputStream(savePath).use { out ->
                                val scaled = getResizedBitmap(resource, 240)
                                scaled!!.compress(Constants.platformThumbnailFormat, 100, out)
                            }
                            platformEntity.thumbnailPath = savePath
                        }
                    }
                    // Persists the changed path through the model.
                    model.updatePlatform(
                        platformEntity
                    )
                } catch (exception: IOException) {
                    model.logger.warn(
                        this,
                        exception.stackTraceToString()
                    )
                }
                // Sits outside the try, so onSucceed runs after a load even when writing the file
                // threw.
                onSucceed()
            }

            // Nothing to release here, because the bitmap is used only inside onResourceReady.
            override fun onLoadCleared(placeholder: Drawable?) {

            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                super.onLoadFailed(errorDrawable)
                // Retries the same URL with the same callbacks; only the counter changes.
                tryThisPreviewMedia(
                    previewMediaType, model, platformEntity, triedCount + 1, urlString, onSucceed, onFailed
                )
            }
        })
}
