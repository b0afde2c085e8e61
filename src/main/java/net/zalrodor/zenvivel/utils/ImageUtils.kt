/*
 * Groups static image helpers for Android: showing GIFs, a loading animation, memory-saving
 * decodes, saving bitmaps to the public DCIM folder, and turning content or document URIs into
 * file paths. Bitmaps fetched by URL through OkHttpUtils or Glide both end in saveBitmap.
 * saveBitmap writes a JPEG and then posts a task to the UI thread, so the context passed along
 * those paths must be an Activity. Each decodeSampled helper makes a bounds-only pass, feeds the
 * size to calculateInSampleSize, then decodes again with that factor. getRealPath picks a lookup
 * by API level and URI kind, and queryDataColumn performs every content query.
 */
package net.zalrodor.zenvivel.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ContentUris
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.Toast

import androidx.core.content.FileProvider

import com.bumptech.glide.Glide
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.request.target.SimpleTarget
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.BitmapCallback

import java.io.File
import java.io.FileDescriptor
import java.io.FileInputStream
import java.io.FileOutputStream
import java.lang.reflect.InvocationTargetException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import me.panpf.sketch.Sketch
import me.panpf.sketch.SketchImageView

import net.zalrodor.zenvivel.R

import okhttp3.Call
import okhttp3.Request

class ImageUtils {

    companion object {

        /**
         * 加载图片
         *
         * @param view
         * @param path
         */
        fun displayGifImage(context: Context, view: SketchImageView?, path: String) {
            // Every step is skipped when view is null, so a missing view makes the call a no-op.
            // GIF decoding is turned on both in the view's options and on the display request
            // itself.
            view?.options?.setDecodeGifImage(true)
            view?.scaleType = ImageView.ScaleType.FIT_XY
            view?.adjustViewBounds = true
            view?.let {
                Sketch.with(context).display(path, it).decodeGifImage().commit()
            }
        }

        /**
         * 下载文件
         *
         * @param path 文件下载地址
         */
        fun downloadFile(context: Context, path: String) {
            // The request runs asynchronously and reports through the callback. A non-null bitmap
            // goes to saveBitmap, which casts context to Activity, so callers must pass an
            // Activity.
            OkHttpUtils
                    .get()
                    .url(path)
                    .build()
                    .execute(object : BitmapCallback() {
                        override fun onBefore(request: Request?, id: Int) {}

                        // Network or decode failures show the same toast that is used for a null
                        // bitmap and for save failures.
                        override fun onError(call: Call?, e: Exception?, id: Int) {
                            Toast.makeText(context, "保存图片失败", Toast.LENGTH_SHORT).show()
                        }

                        override fun onResponse(response: Bitmap?, id: Int) {
                            // A null bitmap shows the failure toast; saveBitmap needs a real bitmap
                            // to compress.
                            if (response == null) {
                                Toast.makeText(context, "保存图片失败", Toast.LENGTH_SHORT).show()
                                return
                            }
                            saveBitmap(context, response)
                        }
                    })
        }

        /**
         * 开始loading动画
         */
        fun startLoadingAnimation(context: Context, imageView: ImageView) {
            // Loads the loading_anim2 resource and gives it a linear interpolator, so it runs at a
            // constant rate instead of easing in and out.
            val animation = AnimationUtils.loadAnimation(context, R.anim.loading_anim2)
            val lin = LinearInterpolator()
            animation.interpolator = lin
            imageView.animation = animation//开始动画
        }

        /**
         * Decodes a drawable resource scaled down for a target size. The first pass, with
         * inJustDecodeBounds set, only fills outWidth and outHeight. The second pass decodes
         * pixels using the chosen inSampleSize.
         */
        fun decodeSampledResource(res: Resources, resId: Int, reqWidth: Int, reqHeight: Int): Bitmap {
            val options = BitmapFactory.Options()
            options.inJustDecodeBounds = true
            BitmapFactory.decodeResource(res, resId, options)
            options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight)
            options.inJustDecodeBounds = false
            return BitmapFactory.decodeResource(res, resId, options)
        }

        /**
         * Uses the same two-pass scheme as decodeSampledResource, reading from a file descriptor.
         * The same outPadding rectangle is passed as the padding argument of both decodes.
         */
        fun decodeSampledFileDescriptor(descriptor: FileDescriptor,
                                        reqWidth: Int, reqHeight: Int): Bitmap {
            // First decode with inJustDecodeBounds=true to check dimensions
            val options = BitmapFactory.Options()
            options.inJustDecodeBounds = true
            val outPadding = Rect(0, 0, reqWidth, reqHeight)
            BitmapFactory.decodeFileDescriptor(descriptor, outPadding, options)

            // Calculate inSampleSize
            options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight)

            // Decode bitmap with inSampleSize set
            options.inJustDecodeBounds = false
            return BitmapFactory.decodeFileDescriptor(descriptor, outPadding, options)
        }

        /**
         * Uses the same two-pass scheme over a FileInputStream. The bounds pass consumes bytes, so
         * the stream's channel is rewound before the real decode, which needs a stream backed by a
         * seekable file.
         */
        fun decodeSampledStream(`is`: FileInputStream,
                                reqWidth: Int, reqHeight: Int): Bitmap {
            // First decode with inJustDecodeBounds=true to check dimensions
            val options = BitmapFactory.Options()
            options.inJustDecodeBounds = true
            BitmapFactory.decodeStream(`is`, null, options)

            // Calculate inSampleSize
            options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight)

            // Decode bitmap with inSampleSize set
            options.inJustDecodeBounds = false
            // Rewind the stream, the bounds pass has already read from it
            `is`.channel.position(0)
            return BitmapFactory.decodeStream(`is`, null, options)
        }

        /**
         * Uses the same two-pass scheme reading by file path. Each pass opens the file on its own,
         * so no rewind is needed between them.
         */
        fun decodeSampledFile(imagePath: String,
                              reqWidth: Int, reqHeight: Int): Bitmap {
            // First decode with inJustDecodeBounds=true to check dimensions
            val options = BitmapFactory.Options()
            options.inJustDecodeBounds = true
            BitmapFactory.decodeFile(imagePath, options)

            // Calculate inSampleSize
            options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight)

            // Decode bitmap with inSampleSize set
            options.inJustDecodeBounds = false
            return BitmapFactory.decodeFile(imagePath, options)
        }

        /**
         * Returns the downsampling factor as the smaller of the rounded width and height ratios,
         * or 1 when the image already fits. For example, a 4000x3000 image with a 1000x1000
         * request gives round(4.0)=4 and round(3.0)=3, so 3 is returned. An 800x600 image with the
         * same request returns 1.
         */
        private fun calculateInSampleSize(options: BitmapFactory.Options,
                                          reqWidth: Int, reqHeight: Int): Int {
            // Raw height and width of image
            val height = options.outHeight
            val width = options.outWidth
            var inSampleSize = 1

            // Even when this test passes, rounding can still give 1: a width of 1200 against a
            // request of 1000 gives round(1.2)=1.
            if (height > reqHeight || width > reqWidth) {
                val halfWidth = Math.round(width.toFloat() / reqWidth.toFloat())
                val halfHeight = Math.round(height.toFloat() / reqHeight.toFloat())
                // Choose the smallest ratio as inSampleSize value, this will guarantee
                // a final image with both dimensions larger than or equal to the
                // requested height and width.
                inSampleSize = if (halfWidth < halfHeight) halfWidth else halfHeight
            }

            return inSampleSize
        }

        /**
         * Reads the DATA column of the first matching row as a file path. Any exception is
         * swallowed and gives null, including the one thrown by !! when context or uri is null. An
         * empty result also gives null, and the cursor is closed in every case.
         */
        private fun queryDataColumn(context: Context?,
                                    uri: Uri?,
                                    selection: String?,
                                    selectionArgs: Array<String>?): String? {
            var cursor: Cursor? = null
            val columns = arrayOf(MediaStore.Images.Media.DATA)
            var ret: String? = null
            try {
                cursor = context!!.contentResolver.query(uri!!, columns, selection, selectionArgs, null)
                if (cursor != null && cursor.moveToFirst()) {
                    val columnIndex = cursor.getColumnIndexOrThrow(columns[0])
                    ret = cursor.getString(columnIndex)
                }
            } catch (e: Exception) {
            } finally {
                cursor?.close()
            }

            return ret
        }

        /**
         * 是否是 media 的 uri
         */
        private fun isMediaDocument(uri: Uri) = "com.android.providers.media.documents" == uri.authority

        /**
         * 是否是下载目录的 uri
         */
        private fun isDownloadsDocument(uri: Uri) = "com.android.providers.downloads.documents" == uri.authority


        /**
         * Maps a FileProvider content URI back to a file path. It scans every installed package's
         * providers for one whose authority equals the URI's. On a match declared with the
         * FileProvider class, it calls FileProvider's private getPathStrategy and then the
         * strategy's getFileForUri through reflection. Returns null when nothing matches or any
         * step throws.
         */
        fun getFilePathFromFileProvider(context: Context, uri: Uri): String? {
            try {
                val providerList = context.packageManager.getInstalledPackages(PackageManager.GET_PROVIDERS)
                if (providerList != null) {
                    val fileProviderClassName = FileProvider::class.java.name
                    for (provider in providerList) {
                        val providerInfos = provider.providers
                        if (providerInfos != null) {
                            for (pi in providerInfos) {
                                if (uri.authority == pi.authority) {
                                    // 当 authority 相等时，判断 className 是否为 FileProvider
                                    // 暂不考虑同名 authority，但其实不是 FileProvider 的情况
                                    if (pi.name == fileProviderClassName) {
                                        try {
                                            // Both methods are private, so isAccessible is set
                                            // before invoke. getPathStrategy is static, hence the
                                            // null receiver.
                                            val getPathStrategy = FileProvider::class.java.getDeclaredMethod("getPathStrategy", Context::class.java, String::class.java)
                                            getPathStrategy.isAccessible = true
                                            val pathStrategy = getPathStrategy.invoke(null, context, uri.authority)
                                            if (pathStrategy != null) {
                                                // PathStrategy is a nested type, so it is loaded by
                                                // its binary name with the $ separator.
                                                val getFileForUri = Class.forName(FileProvider::class.java.name + "\$PathStrategy").getDeclaredMethod("getFileForUri", Uri::class.java)
                                                getFileForUri.isAccessible = true
                                                val file = getFileForUri.invoke(pathStrategy, uri)
                                                if (file is File) {
                                                    return file.absolutePath
                                                }
                                            }
                                        } catch (e: NoSuchMethodException) {
                                            e.printStackTrace()
                                        } catch (e: InvocationTargetException) {
                                            e.printStackTrace()
                                        } catch (e: IllegalAccessException) {
                                            e.printStackTrace()
                                        } catch (e: ClassNotFoundException) {
                                            e.printStackTrace()
                                        }

                                    }
                                    // After the first authority match the inner loop stops,
                                    // whether or not a path was found, and the outer loop moves on
                                    // to the next package.
                                    break
                                }
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }

        fun loadBitmapWithGlide(context: Context, path: String) {
            // The loaded bitmap is saved to DCIM, and a failure shows the same toast
            // as downloadFile.
            Glide.with(context).asBitmap().load(path).into(object : SimpleTarget<Bitmap>() {
                // saveBitmap casts context to Activity, so this path also needs an Activity
                // context.
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    saveBitmap(context, resource)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    Toast.makeText(context, "保存图片失败", Toast.LENGTH_SHORT).show()
                }
            })
        }

        /**
         *  保存图片到相册
         */
        internal fun saveBitmap(context: Context?, bmp: Bitmap) {
            // 首先保存图片
            val appDir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(Date()) + ".jpg")

            // The file sits directly in the public DCIM directory under a 14-digit local timestamp
            // name. Two saves within one second share a name, and FileOutputStream replaces the
            // earlier file. fout is declared outside the try so the finally block can close it.
            var fout: FileOutputStream? = null
            try {
                fout = FileOutputStream(appDir)
                // Writes a JPEG at quality 80. flush and close run before the success task is
                // posted, so the file is complete when that task receives it.
                bmp.compress(Bitmap.CompressFormat.JPEG, 80, fout)
                fout.flush()
                fout.close()
                (context as Activity).runOnUiThread(PaySuccessTask(context = context, file = appDir))
            } catch (e: Exception) {
                // On any exception while writing or posting, the failure task is posted instead of
                // the success task, with the same Activity cast.
                e.printStackTrace()
                (context as Activity).runOnUiThread(PayFailTask(context = context))
            } finally {
                // Closing again covers the case where compress or flush threw before the close in
                // the try. Errors from this close are ignored.
                try {
                    fout?.close()
                } catch (e: Exception) {
                }

            }
        }

        /**
         * Get a file path from a Uri. This will get the the path for Storage Access
         * Framework Documents, as well as the _data field for the MediaStore and
         * other file-based ContentProviders.
         *
         * @param context The context.
         * @param uri The Uri to query.
         */
        fun getRealPath(context: Context, uri: Uri): String? {
            // KitKat and later go through the document-aware lookup, which also handles plain
            // content and file URIs. Older versions query the DATA column directly.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                getPathFromDocumentUri(context, uri)
            } else {
                getDataPath(context, uri)
            }
        }

        private fun getDataPath(context: Context, uri: Uri): String? {
            return queryDataColumn(context, uri, null, null)
        }

        /**
         * getRealPath calls this only on KitKat or later, which is why the NewApi lint check is
         * suppressed for the DocumentsContract calls.
         */
        @SuppressLint("NewApi")
        private fun getPathFromDocumentUri(context: Context, uri: Uri): String? {
            var path: String? = null
            // DocumentProvider
            if (DocumentsContract.isDocumentUri(context, uri)) {
                val docId = DocumentsContract.getDocumentId(uri)
                // A media document id has the form type:number, for example image:42. The part
                // after the colon, 42 here, is looked up by _id in the external images table.
                if (isMediaDocument(uri)) {
                    // MediaStore (and general)
                    val split = docId.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    val selection = "_id=?"
                    val selectionArgs = arrayOf(split[1])
                    path = queryDataColumn(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection, selectionArgs)

                } else if (isDownloadsDocument(uri)) {
                    // A downloads document id is parsed as a number. A non-numeric id gives no
                    // path.
                    val id = docId.toLongOrNull()
                    if (id != null) {
                        // The numeric id is appended to the public downloads URI, and the DATA
                        // column of that row is queried.
                        val contentUri = ContentUris.withAppendedId(
                            Uri.parse("content://downloads/public_downloads"), id)
                        path = queryDataColumn(context, contentUri, null, null)
                    }
                }
            } else if ("content".equals(uri.scheme, ignoreCase = true)) {// MediaStore (and general)
                // Other content URIs, including non-document ones, are queried for their DATA
                // column directly.
                path = queryDataColumn(context, uri, null, null)
            } else if ("file" == uri.scheme) {// File
                // A file URI already holds the path. Any other scheme leaves path null.
                path = uri.path
            }
            return path
        }
    }
}
