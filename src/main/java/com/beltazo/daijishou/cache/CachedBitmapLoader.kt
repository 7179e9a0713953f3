/*
 * Decodes local image files into bitmaps off the main thread and keeps them in a size-bounded map
 * whose entries expire a set time after last access. A caller gets a task from with(), sets
 * listeners, calls load() and then intoNothing() or into(view). into() keeps the newest job per
 * view in a shared map, so of several loads racing for one view only the last registered one
 * reports success. Each task fires at most one listener, then drops both.
 */
package com.beltazo.daijishou.cache

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Patterns
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.beltazo.daijishou.utils.ScaledBitmapLoader
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.jodah.expiringmap.ExpirationPolicy
import net.jodah.expiringmap.ExpiringMap

/**
 * A maxShortEdgeLength of 0 or less makes files decode at full size.
 */
class CachedBitmapLoader(cacheSize: Int, private val maxShortEdgeLength: Int, expirationInMinutes: Long, dispatcher: ExecutorCoroutineDispatcher? = null) {

    companion object {
        /**
         * Reported when a load finishes after a newer into() call, or a cache hit, on the same
         * view has taken its place.
         */
        class NewerBitmapLoadingException(message: String) : Exception(message)
    }

    val dispatcher = dispatcher ?: (Dispatchers.IO as ExecutorCoroutineDispatcher)
    /**
     * Values may be null: a missing file is stored as null, so later requests fail at once until
     * the entry expires or remove() drops it.
     */
    val cache = ExpiringMap.builder()
        .maxSize(cacheSize)
        .expiration(expirationInMinutes, TimeUnit.MINUTES)
        .expirationPolicy(ExpirationPolicy.ACCESSED)
        .build<String, Bitmap?>()

    /**
     * Holds the job of the latest into() call for each view; a job may deliver success only if it
     * can still remove itself here.
     */
    private val jobs = ConcurrentHashMap<View, Job>()

    /**
     * Needed after a file changes or appears, since its cached bitmap or cached null would
     * otherwise be served until it expires.
     */
    fun remove(pathOrURL: String) {
        cache.remove(pathOrURL)
    }

    fun clear() {
        cache.clear()
    }

    /**
     * Create a loader task which will be bound to [fragment]
     */
    fun with(fragment: Fragment): CachedBitmapLoaderTask {
        return CachedBitmapLoaderTask(fragment)
    }

    inner class CachedBitmapLoaderTask(private val fragment: Fragment) {

        var mode = 0
        var path = ""
        private var onSucceedListener: ((Bitmap, Boolean) -> Unit)? = null
        private var onFailedListener: ((Exception) -> Unit)? = null

        fun setOnFailedListener(onFailedListener: (Exception) -> Unit): CachedBitmapLoaderTask {
            this.onFailedListener = onFailedListener
            return this
        }

        fun setOnSucceedListener(onSucceedListener: (Bitmap, Boolean) -> Unit): CachedBitmapLoaderTask {
            this.onSucceedListener = onSucceedListener
            return this
        }

        fun load(pathOrURL: String): CachedBitmapLoaderTask {
            // A URL changes both mode and path. into() reports any mode other than 0 as
            // unsupported.
            if (Patterns.WEB_URL.matcher(pathOrURL).matches()) {
                mode = 1
                this.path = pathOrURL
            } else {
                mode = 0
                this.path = pathOrURL
            }
            return this
        }

        /**
         * withContext adds the fragment's lifecycle scope and the main dispatcher, so listeners
         * run on the main thread and not once that scope is cancelled.
         */
        private suspend fun invokeOnFailedListenerWithoutJob(e: Exception) {
            withContext(fragment.lifecycleScope.coroutineContext + Dispatchers.Main) {
                invokeOnFailedListener(e)
            }
        }

        /**
         * The two-argument remove drops the entry only if it still points at this job, so a newer
         * job for the view stays registered.
         */
        private suspend fun invokeOnFailedListenerWithJob(job: Job, view: View, e: Exception) {
            jobs.remove(view, job)
            withContext(fragment.lifecycleScope.coroutineContext + Dispatchers.Main) {
                invokeOnFailedListener(e)
            }
        }

        private suspend fun finishAndInvokeCorrectListenerWithoutJob(bitmap: Bitmap, isCached: Boolean = false) {
            withContext(fragment.lifecycleScope.coroutineContext + Dispatchers.Main) {
                invokeOnSucceedListener(bitmap, isCached)
            }
        }

        /**
         * Example: into(v) for path A starts J1, then into(v) for B stores J2 over it; when J1
         * finishes, remove(v, J1) is false and J1's listener gets NewerBitmapLoadingException,
         * though A's bitmap is still cached.
         */
        private suspend fun finishAndInvokeCorrectListenerWithJob(job: Job, view: View, bitmap: Bitmap, isCached: Boolean = false) {
            // Only the latest job registered for the view may deliver its bitmap
            if (!jobs.remove(view, job)) {
                withContext(fragment.lifecycleScope.coroutineContext + Dispatchers.Main) {
                    invokeOnFailedListener(NewerBitmapLoadingException("Newer bitmap is loading in another coroutine."))
                }
                return
            }
            withContext(fragment.lifecycleScope.coroutineContext + Dispatchers.Main) {
                invokeOnSucceedListener(bitmap, isCached)
            }
        }

        /**
         * Clearing both listeners makes the task fire once; any later delivery calls nothing.
         */
        private fun invokeOnSucceedListener(bitmap: Bitmap, isCached: Boolean = false) {
            onSucceedListener?.invoke(bitmap, isCached)
            onFailedListener = null
            onSucceedListener = null
        }

        private fun invokeOnFailedListener(e: Exception) {
            onFailedListener?.invoke(e)
            onFailedListener = null
            onSucceedListener = null
        }

        /**
         * Registers no job, so no other load can supersede this one; a cache hit calls the
         * listener at once on the calling thread with isCached true.
         */
        fun intoNothing() {
            if (cache.containsKey(path)) {
                val bitmap = cache[path] ?: run {
                    invokeOnFailedListener(Exception("Bitmap is null."))
                    return
                }
                invokeOnSucceedListener(bitmap, true)
                return
            }
            // This Job becomes the load's parent in place of the lifecycle scope's job, so
            // destroying the fragment does not cancel the decode; only the delivery is tied to the
            // scope.
            val localJob = Job()
            val handler = CoroutineExceptionHandler { _, e ->
                fragment.lifecycleScope.launch {
                    invokeOnFailedListener(Exception(e))
                }
            }
            fragment.lifecycleScope.launch(localJob + dispatcher + handler) {
                when (mode) {
                    0 -> {
                        try {
                            if (File(path).exists()) {
                                val image = if (maxShortEdgeLength > 0) {
                                    ScaledBitmapLoader.decodeSampledBitmapFromFile(
                                        path,
                                        maxShortEdgeLength,
                                        maxShortEdgeLength
                                    )
                                } else {
                                    BitmapFactory.decodeFile(path)
                                }
                                if (image == null) {
                                    invokeOnFailedListenerWithoutJob(Exception("Bitmap is null."))
                                    return@launch
                                }
                                // A decode that returns null or throws leaves no entry, so the
                                // next request tries again.
                                cache[path] = image
                                finishAndInvokeCorrectListenerWithoutJob(image)
                            } else {
                                cache[path] = null
                                invokeOnFailedListenerWithoutJob(Exception("File not exists."))
                            }
                        } catch (e: Exception) {
                            invokeOnFailedListenerWithoutJob(e)
                        }
                    }
                    else -> {
                        invokeOnFailedListenerWithoutJob(Exception("Unsupported mode ($mode)."))
                    }
                }
            }
        }

        /**
         * Like intoNothing(), but the job is registered under view; the bitmap goes to the success
         * listener, not onto the view.
         */
        fun into(view: View) {
            if (cache.containsKey(path)) {
                // A cache hit answers at once, so any pending job for this view is dropped and
                // later reports NewerBitmapLoadingException instead of overriding this result.
                jobs.remove(view)
                val bitmap = cache[path] ?: run {
                    invokeOnFailedListener(Exception("Bitmap is null. Path: $path"))
                    return
                }
                invokeOnSucceedListener(bitmap, true)
                return
            }
            val job = Job()
            // context[Job] is the failing coroutine, so only its own entry for the view is
            // removed.
            val handler = CoroutineExceptionHandler { context, e ->
                context[Job]?.let { jobs.remove(view, it) }
                fragment.lifecycleScope.launch {
                    invokeOnFailedListener(Exception(e))
                }
            }
            // LAZY start stores the job in jobs before it runs; started eagerly, a fast load could
            // call remove(view, job) before the entry exists, report itself as superseded and
            // leave a stale entry.
            jobs[view] = fragment.lifecycleScope.launch(job + dispatcher + handler, CoroutineStart.LAZY) {
                when (mode) {
                    0 -> {
                        try {
                            if (File(path).exists()) {
                                val image = if (maxShortEdgeLength > 0) {
                                    ScaledBitmapLoader.decodeSampledBitmapFromFile(
                                        path,
                                        maxShortEdgeLength,
                                        maxShortEdgeLength
                                    )
                                } else {
                                    BitmapFactory.decodeFile(path)
                                }
                                if (image == null) {
                                    // Inside launch, this is the coroutine itself, the same Job
                                    // that launch returned and that jobs holds.
                                    invokeOnFailedListenerWithJob(this as Job, view, Exception("Bitmap is null. Path: $path"))
                                    return@launch
                                }
                                cache[path] = image
                                finishAndInvokeCorrectListenerWithJob(this as Job, view, image)
                            } else {
                                cache[path] = null
                                invokeOnFailedListenerWithJob(this as Job, view, Exception("File not exists. Path: $path"))
                            }
                        } catch (e: Exception) {
                            invokeOnFailedListenerWithJob(this as Job, view, e)
                        }
                    }
                    else -> {
                        invokeOnFailedListenerWithJob(this as Job, view, Exception("Unsupported mode ($mode)."))
                    }
                }
            }
            jobs[view]?.start()
        }

    }
}
