/*
 * Utils holds no state of its own and gathers helpers for size and time formatting, connectivity
 * checks, view animations, day boundaries in the system zone, copying and walking Storage Access
 * Framework documents, dismissing nested dialogs, bitmap color analysis, preview-media lookup, URL
 * text fetching, MIME sniffing, grid spacing and a size-capped map. The four preview-media
 * functions share one lookup: they read "index.json" under the entity's previewMediaPath into
 * PlayableItemPreviewMediaIndex, or use a default instance when the file is absent. The color
 * functions use Palette and PlaidColorUtils, then apply their own thresholds.
 */
package com.beltazo.daijishou.utils

import android.content.ContentResolver
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.Uri
import android.os.Build
import android.provider.DocumentsContract
import android.provider.OpenableColumns
import android.text.format.DateUtils
import android.view.View
import android.view.animation.Animation
import android.view.animation.Animation.AnimationListener
import android.view.animation.AnimationUtils
import android.view.animation.ScaleAnimation
import android.widget.ImageView

import androidx.core.graphics.ColorUtils
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.palette.graphics.Palette
import androidx.recyclerview.widget.RecyclerView

import com.beltazo.daijishou.daijishou_library_db.PlayableItemEntity
import com.beltazo.daijishou.daijishou_library_db.PlayableItemPreviewMediaIndex

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.BufferedReader
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.net.URL
import java.net.URLConnection
import java.nio.charset.StandardCharsets
import java.text.DecimalFormat
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.util.Date
import java.util.LinkedList

import kotlin.math.log10
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow

import kotlinx.serialization.json.Json

import org.apache.commons.io.IOUtils

object Utils {

    /**
     * Picks the unit from how many whole powers of the step fit in size, then divides by that
     * power. For 1536 with use1024 the ratio of logs is about 1.06, giving 1, and 1536/1024 prints
     * "1.5 KiB"; without it the result is "1.5 kB". Sizes of zero or below give "0" with no unit.
     */
    fun readableFileSize(size: Long, use1024: Boolean = false): String {
        if (size <= 0) return "0"

        val units = if (use1024) arrayOf("B", "KiB", "MiB", "GiB", "TiB", "PiB", "EiB") else arrayOf("B", "kB", "MB", "GB", "TB", "PB", "EB")
        val unitStep = if (use1024) 1024.0f else 1000.0f
        // Even Long.MAX_VALUE gives 6 in either base, so the index stays within the seven units.
        val digitGroups = (log10(size.toDouble())/ log10(unitStep)).toInt()

        return DecimalFormat("#,##0.#").format(size / unitStep.toDouble().pow(digitGroups)) + " " + units[digitGroups]
    }

    /**
     * From Android Q on, only cellular, Wi-Fi or Ethernet transport counts; before Q, the active
     * network must be connected. A null context or no active network gives false. Only the
     * transport is checked, not whether traffic gets through.
     */
    fun isNetworkAvailable(context: Context?): Boolean =
        context?.run {
            val manager: ConnectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val capabilities: NetworkCapabilities? = manager.getNetworkCapabilities(manager.activeNetwork)
                capabilities?.run {
                    // run is inline, so this return leaves isNetworkAvailable itself, not just the
                    // lambda.
                    return when {
                        hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                        hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                        hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
                        else -> false
                    }
                }
            }
            else {
                @Suppress("DEPRECATION")
                val activeNetwork: NetworkInfo? = manager.activeNetworkInfo
                activeNetwork?.run {
                    return if (isConnected) true else false
                }
            }
            false
        } ?: false

    /**
     * The bitmap is swapped in only when the 100 ms fade-out ends, so the change happens while the
     * view is hidden, and then the view fades back in. A null bitmap clears the image.
     */
    fun imageViewAnimatedChange(context: Context, v: ImageView, bitmap: Bitmap?) {
        val anim_out = AnimationUtils.loadAnimation(context, android.R.anim.fade_out)
        val anim_in = AnimationUtils.loadAnimation(context, android.R.anim.fade_in)
        anim_out.duration = 100
        anim_in.duration = 100
        anim_out.setAnimationListener(object : AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationRepeat(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                v.setImageBitmap(bitmap)
                anim_in.setAnimationListener(object : AnimationListener {
                    override fun onAnimationStart(animation: Animation) {}
                    override fun onAnimationRepeat(animation: Animation) {}
                    override fun onAnimationEnd(animation: Animation) {}
                })
                v.startAnimation(anim_in)
            }
        })
        v.startAnimation(anim_out)
    }

    fun colorToColorStateList(color: Int): ColorStateList {
        return ColorStateList(arrayOf(intArrayOf(android.R.attr.state_enabled)), intArrayOf(color))
    }

    fun atStartOfDay(date: Date): Date {
        return localDateTimeToDate(dateToLocalDateTime(date).with(LocalTime.MIN))
    }

    /**
     * LocalTime.MAX is 23:59:59.999999999, but Date keeps only milliseconds, so the result is
     * 23:59:59.999 local time.
     */
    fun atEndOfDay(date: Date): Date {
        return localDateTimeToDate(dateToLocalDateTime(date).with(LocalTime.MAX))
    }

    fun dateToLocalDateTime(date: Date): LocalDateTime {
        return LocalDateTime.ofInstant(date.toInstant(), ZoneId.systemDefault())
    }

    fun localDateTimeToDate(localDateTime: LocalDateTime): Date {
        return Date.from(localDateTime.atZone(ZoneId.systemDefault()).toInstant())
    }

    /**
     * Without focusFix, fillAfter keeps the last frame drawn while the view's scaleX and scaleY
     * stay unchanged. With focusFix, those properties are set to endScale when the animation ends,
     * so the size survives a later clearAnimation.
     */
    fun scaleView(v: View, startScale: Float, endScale: Float, duration: Long = 100L, focusFix : Boolean = false, pivotAtStart: Boolean = false) {
        // A view at the start of a scrolling row grows from its left edge, so it is not clipped.
        val anim: Animation = ScaleAnimation(
            startScale, endScale, startScale, endScale,
            Animation.RELATIVE_TO_SELF, if (pivotAtStart) 0f else 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
        )
        if (!focusFix) {
            anim.fillAfter = true
        }
        anim.duration = duration
        // Cancels any running animation first. The new one always starts at startScale, not at the
        // current visual size.
        v.clearAnimation()
        if (focusFix) {
            anim.setAnimationListener(object : AnimationListener {
                override fun onAnimationStart(p0: Animation?) {}
                override fun onAnimationRepeat(p0: Animation?) {}
                override fun onAnimationEnd(p0: Animation?) {
                    v.scaleX = endScale
                    v.scaleY = endScale
                }
            })
        }
        v.startAnimation(anim)
    }

    /**
     * IO errors are printed and make it return false; true means the whole source was copied.
     * Append false truncates any existing file.
     */
    fun copyFile(context: Context, sourceUri: Uri, destinationFilename: String): Boolean {
        var bis: BufferedInputStream? = null
        var bos: BufferedOutputStream? = null
        try {
            File(destinationFilename).createNewFile()
            bis = BufferedInputStream(context.getContentResolver().openInputStream(sourceUri))
            bos = BufferedOutputStream(FileOutputStream(destinationFilename, false))
            // Copies 1 KiB at a time until read returns -1 at end of stream.
            val buf = ByteArray(1024)
            var len = bis.read(buf)
            while (len != -1) {
                bos.write(buf, 0, len)
                len = bis.read(buf)
            }
            bos.flush()
            return true
        } catch (e: IOException) {
            e.printStackTrace()
            return false
        } finally {
            try {
                bis?.close()
                bos?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    private fun isDirectory(mimeType: String): Boolean {
        return DocumentsContract.Document.MIME_TYPE_DIR == mimeType
    }

    /**
     * Walks the tree breadth-first. rootUri must be a tree URI, because getTreeDocumentId reads
     * its tree id. Returns name, document URI and MIME type for every non-directory document at
     * any depth. Directories are queued but never returned, and a null cursor skips that
     * directory's subtree.
     */
    fun traverseDirectoryEntries(contentResolver: ContentResolver, rootUri: Uri): List<Triple<String, Uri, String>> {
        val rootDocUri = DocumentsContract.buildChildDocumentsUriUsingTree(
            rootUri, DocumentsContract.getTreeDocumentId(rootUri)
        )

        val queue = LinkedList<Uri>()
        queue.offer(rootDocUri)
        val result = mutableListOf<Triple<String, Uri, String>>()

        while (queue.isNotEmpty()) {
            val childDocUri = queue.poll()
            val cursor = contentResolver.query(
                childDocUri,
                arrayOf(
                    DocumentsContract.Document.COLUMN_DOCUMENT_ID,
                    DocumentsContract.Document.COLUMN_DISPLAY_NAME,
                    DocumentsContract.Document.COLUMN_MIME_TYPE,
                ),
                null,
                null,
                null
            )

            cursor?.use {
                while (it.moveToNext()) {
                    val docId: String = it.getString(0)
                    val name: String = it.getString(1)
                    val mimeType: String = it.getString(2)

                    if (isDirectory(mimeType)) {
                        // Directories get a children URI so a later pass can list them, while
                        // files get an openable document URI. Both are built on rootUri, so they
                        // stay within that tree's grant.
                        val nodeDocUri = DocumentsContract.buildChildDocumentsUriUsingTree(rootUri, docId)
                        queue.offer(nodeDocUri)
                    } else {
                        val nodeDocUri = DocumentsContract.buildDocumentUriUsingTree(rootUri, docId)
                        result.add(Triple(name, nodeDocUri, mimeType))
                    }
                }
            }
        }
        return result
    }

    /**
     * "16:9" gives about 1.778. Input without a colon throws IndexOutOfBoundsException,
     * non-numeric parts throw NumberFormatException, and parts after a second colon are ignored.
     */
    fun dimensionRatioToFloat(dimensionRatio: String): Float {
        val ratio = dimensionRatio.split(":")
        return ratio[0].toFloat() / ratio[1].toFloat()
    }

    fun dismissAllDialogs(manager: FragmentManager): Boolean {
        var dismissFlag = false
        for (f in manager.fragments) {
            if (f is DialogFragment) {
                f.dismiss()
                dismissFlag = true
            }
            val cfm = f.childFragmentManager
            // The recursive call comes first so that || never skips it. Otherwise child managers
            // would be left alone once a dialog had been found.
            dismissFlag = dismissAllDialogs(cfm) || dismissFlag
        }
        return dismissFlag
    }

    /**
     * Samples a palette of at most three colors. Default filters are cleared, so near-black and
     * near-white pixels count too. A null bound falls back to the bitmap's edge.
     */
    fun isBitmapDark(
        bitmap: Bitmap,
        left: Int? = null,
        top: Int? = null,
        right: Int? = null,
        bottom: Int? = null,
    ): Boolean {
        val leftB = left ?: 0
        val topB = top ?: 0
        val rightB = right ?: bitmap.width
        val bottomB = bottom ?: bitmap.height
        val palette = Palette.from(bitmap)
            .maximumColorCount(3)
            .clearFilters()
            .setRegion(leftB, topB, rightB, bottomB)
            .generate()
        val darkStatus = PlaidColorUtils.isDark(palette, 0.75f)
        // LIGHTNESS_UNKNOWN means the palette could not decide. Then the call is given the region's
        // center point, for example (50, 50) for the region 0,0-100,100.
        if (darkStatus == PlaidColorUtils.LIGHTNESS_UNKNOWN) {
            return PlaidColorUtils.isDark(
                bitmap,
                (leftB + rightB) / 2,
                (topB + bottomB) / 2,
                0.8f
            )
        } else {
            // Any known status is read directly: only IS_DARK counts as dark.
            return darkStatus == PlaidColorUtils.IS_DARK
        }
    }

    /**
     * Prefers the dark vibrant swatch when PlaidColorUtils judges the bitmap dark at this
     * luminance, and the vibrant swatch otherwise. Each falls back to the other and then to white.
     * The function returns the adjusted theme color, a variant with lightness of at least 0.4, and
     * white.
     */
    fun getBitmapThemeColors(
        bitmap: Bitmap,
        luminance: Float = 0.33f,
    ): Triple<Int, Int, Int> {
        val palette = Palette.from(bitmap).generate()
        val c: Int
        if (PlaidColorUtils.isDark(bitmap, luminance)) {
            c = palette.getDarkVibrantSwatch()?.rgb ?: palette.getVibrantSwatch()?.rgb ?: Color.WHITE
        } else {
            c = palette.getVibrantSwatch()?.rgb ?: palette.getDarkVibrantSwatch()?.rgb ?: Color.WHITE
        }
        // colorToHSL fills hue (0-360), saturation and lightness (0-1). The
        // white fallback, (0, 0, 1), leaves the clamps below as (0, 0.10, 0.60), a pale grey.
        val hsl = floatArrayOf(0f, 0f, 0f)
        ColorUtils.colorToHSL(c, hsl)
        // These bands do not chain, because each new hue (270, 200, 120, 100, 75, 35) lies outside
        // every later band. For example, 240° becomes 270°, 220° becomes 200°, and 65° becomes
        // 75°.
        if (hsl[0] < 260f && hsl[0] >= 235f) {
            hsl[0] = 270f
        }
        if (hsl[0] < 235f && hsl[0] > 200f) {
            hsl[0] = 200f
        }
        if (hsl[0] < 120f && hsl[0] >= 110f) {
            hsl[0] = 120f
        }
        if (hsl[0] < 110f && hsl[0] > 100f) {
            hsl[0] = 100f
        }
        if (hsl[0] < 75f && hsl[0] >= 60f) {
            hsl[0] = 75f
        }
        // A 45° color with saturation 0.5 and lightness 0.7 becomes (35, 0.95, 0.45) here; the
        // clamp below then lowers its saturation to 0.80.
        if (hsl[0] < 60f && hsl[0] > 35f) {
            hsl[0] = 35f
            hsl[1] = max(0.95f, hsl[1])
            hsl[2] = min(0.45f, hsl[2])
        }
        hsl[1] = max(0.10f, hsl[1])
        hsl[1] = min(0.80f, hsl[1])
        hsl[2] = max(0.25f, hsl[2])
        hsl[2] = min(0.60f, hsl[2])
        val themeColor = ColorUtils.HSLToColor(hsl)
        val lighterHsl = floatArrayOf(0f, 0f, 0f)
        ColorUtils.colorToHSL(themeColor, lighterHsl)
        // Only theme colors with lightness below 0.4 change here; the others come back as the same
        // color, apart from rounding.
        lighterHsl[2] = max(0.4f, lighterHsl[2])
        val lighterThemeColor = ColorUtils.HSLToColor(lighterHsl)
        return Triple(themeColor, lighterThemeColor, Color.WHITE)
    }

    /**
     * The preview path is joined with no separator, so it must end with one: "/media/x/" reads
     * "/media/x/index.json". The returned path is not checked to exist. Invalid JSON, or keys the
     * default Json does not know, make decodeFromString throw.
     */
    fun getBoxArtPath(playableItemEntity: PlayableItemEntity): String? {
        playableItemEntity.previewMediaPath?.let {
            val textPath = "${it}index.json"
            val boxArtPath: String?
            val preview_media: PlayableItemPreviewMediaIndex
            if (File(textPath).exists()) {
                val text = FileInputStream(textPath).use { IOUtils.toString(it, StandardCharsets.UTF_8) }
                preview_media = Json.decodeFromString<PlayableItemPreviewMediaIndex>(text)
            }
            else preview_media = PlayableItemPreviewMediaIndex()
            boxArtPath = "$it${preview_media.boxArtPath}"
            return boxArtPath
        }
        return null
    }

    fun getSnapshotPath(playableItemEntity: PlayableItemEntity): String? {
        playableItemEntity.previewMediaPath?.let {
            val textPath = "${it}index.json"
            val snapshotPath: String?
            val preview_media: PlayableItemPreviewMediaIndex
            if (File(textPath).exists()) {
                val text = FileInputStream(textPath).use { IOUtils.toString(it, StandardCharsets.UTF_8) }
                preview_media = Json.decodeFromString<PlayableItemPreviewMediaIndex>(text)
            }
            else preview_media = PlayableItemPreviewMediaIndex()
            snapshotPath = "$it${preview_media.snapshotPath}"
            return snapshotPath
        }
        return null
    }

    fun getTitlePath(playableItemEntity: PlayableItemEntity): String? {
        playableItemEntity.previewMediaPath?.let {
            val textPath = "${it}index.json"
            val titlePath: String?
            val preview_media: PlayableItemPreviewMediaIndex
            if (File(textPath).exists()) {
                val text = FileInputStream(textPath).use { IOUtils.toString(it, StandardCharsets.UTF_8) }
                preview_media = Json.decodeFromString<PlayableItemPreviewMediaIndex>(text)
            }
            else preview_media = PlayableItemPreviewMediaIndex()
            titlePath = "$it${preview_media.titlePath}"
            return titlePath
        }
        return null
    }

    /**
     * Returns null only when the entity has no preview path.
     */
    fun getPlayableItemPreviewMediaIndex(playableItemEntity: PlayableItemEntity): PlayableItemPreviewMediaIndex? {
        playableItemEntity.previewMediaPath?.let {
            val textPath = "${it}index.json"
            val preview_media: PlayableItemPreviewMediaIndex
            if (File(textPath).exists()) {
                val text = FileInputStream(textPath).use { IOUtils.toString(it, StandardCharsets.UTF_8) }
                preview_media = Json.decodeFromString<PlayableItemPreviewMediaIndex>(text)
            }
            else preview_media = PlayableItemPreviewMediaIndex()
            return preview_media
        }
        return null
    }

    /**
     * Appends '\n' after every line, so "a\r\nb" becomes "a\nb\n" and empty input gives "". The
     * reader is not closed here.
     */
    fun readTextFromBufferedReader(buffIn: BufferedReader): String {
        val tempStringBuilder = StringBuilder()
        var str: String?
        while (buffIn.readLine().also { str = it } != null) {
            tempStringBuilder.append(str).append('\n')
        }
        return tempStringBuilder.toString()
    }

    /**
     * Blocks for up to 3 seconds each to connect and to read, so it must run off the main thread.
     * Network errors are thrown to the caller. use closes the reader and the underlying stream.
     */
    fun readEntireTextFromURL(urlString: String): String {
        val url = URL(urlString)
        val urlConnection: URLConnection = url.openConnection()
        urlConnection.setReadTimeout(3000 /* milliseconds */)
        urlConnection.setConnectTimeout(3000 /* milliseconds */)
        val inputStream: InputStream = urlConnection.getInputStream()
        val inputReader = InputStreamReader(inputStream)
        val bufferReader = BufferedReader(inputReader)

        return bufferReader.use { readTextFromBufferedReader(it) }
    }

    fun getRelativeTimeString(
        timestamp: Long
    ): String {
        return DateUtils.getRelativeTimeSpanString(
            timestamp,
            System.currentTimeMillis(),
            DateUtils.MINUTE_IN_MILLIS,
            DateUtils.FORMAT_ABBREV_ALL,
        ).toString()
    }

    /**
     * Falls back to available() when there is no row or no SIZE column. That value only estimates
     * the bytes readable without blocking. Returns -1 when no stream opens or available() throws.
     */
    fun ContentResolver.getFileSize(uri: Uri): Long {
        this.query(uri, null, null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
                if (sizeIndex != -1) return cursor.getLong(sizeIndex)
            }
        }
        return this.openInputStream(uri)?.use { stream ->
            try {
                stream.available().toLong()
            } catch (e: Exception) {
                e.printStackTrace()
                -1L
            }
        } ?: -1L
    }

    /**
     * Reads the whole content into memory, so memory use grows with the file size. Returns null
     * without asking getType when openInputStream returns null.
     */
    fun detectMimeType(context: Context, uri: Uri): String? {
        val bytes = context.contentResolver.openInputStream(uri)?.use { inputStream ->
            inputStream.readBytes()
        } ?: return null

        ByteArrayInputStream(bytes).use { byteStream ->
            URLConnection.guessContentTypeFromStream(byteStream)?.let {
                return it // 根据文件内容准确识别类型
            }
        }

        // 兜底: 通过ContentResolver获取
        return context.contentResolver.getType(uri)
    }

    /**
     * 增加RecyclerView下的GridLayoutManager的Padding
     */
    class GridSpacingItemDecoration(
        private val spanCount: Int, // 每行的网格数
        private val spacing: Int, // 间距
        private val includeEdge: Boolean, // 是否包含边缘
        private val onlyEdge: Boolean,
        private val topBottomEdge: Boolean,
    ) : RecyclerView.ItemDecoration() {
        /**
         * Assumes every item takes one span. For spanCount 3 and spacing 30, includeEdge gives
         * left/right offsets of 30/10, 20/20 and 10/30, so gaps and outer edges are all 30.
         * Without includeEdge the offsets are 0/20, 10/10 and 20/0, giving 30 between items and
         * nothing at the edges.
         */
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val position = parent.getChildAdapterPosition(view) // 当前身在RV中的位置
            val column = position % spanCount // 当前坐标在总坐标中横坐标

            if (includeEdge) {
                if (onlyEdge) {
                    // spacing/spanCount is divided first, so spacing 30 gives a unit of 10 and the
                    // columns get 30/-10, 10/10 and -10/30. Adjacent offsets cancel to 0, and only
                    // the outer edges get 30. Spacing 32 also yields 30.
                    outRect.left = spacing / spanCount * (spanCount - column * 2)
                    outRect.right = spacing / spanCount * -(spanCount - (column + 1) * 2)
                }
                else {
                    outRect.left = spacing - column * spacing / spanCount
                    outRect.right = (column + 1) * spacing / spanCount
                }
                if (topBottomEdge) {
                    if (position < spanCount) {
                        outRect.top = spacing
                    }
                }
                if (!onlyEdge) {
                    // item bottom
                    outRect.bottom = spacing
                }
            }
            else {
                outRect.left = column * spacing / spanCount
                outRect.right = spacing - (column + 1) * spacing / spanCount
                if (position >= spanCount) {
                    outRect.top = spacing
                }
            }
        }
    }

    /**
     * After each put, the oldest inserted entry is dropped once size exceeds maxSize. Insertion
     * order is kept, so reads and overwrites do not refresh an entry. With maxSize 2, putting a, b
     * and c leaves b and c; with maxSize 0 or below, nothing is kept.
     */
    class MaxSizeHashMap<K, V>(
        private val maxSize: Int
    ) : LinkedHashMap<K, V>() {
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<K, V>?): Boolean {
            return size > maxSize
        }
    }

}
