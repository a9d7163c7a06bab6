/*
 * Streams a response body into the activity's download file in 8 KB chunks and pushes
 * whole-percent progress to the activity's progress dialog on the main thread.
 */
package com.raltevo.simple

import com.alvolor.android.menu.module.document.DocTransResultActivity
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody

/**
 * 下载文档任务
 */
suspend fun DocumentDownloadTask(activity: DocTransResultActivity, body: ResponseBody) {
    // 1. 从Activity获取下载所需的基本信息
    val filePath = activity.getDownloadFilePath()
    val file = File(filePath)

    val tag = activity.getSimpleClassName()
    val storedPath = file.path

    // contentLength() returns -1 when the size is unknown; progress then stays at lastProgress and
    // no update is sent.
    val total = body.contentLength()
    var downSum = 0
    val inputStream = body.byteStream()
    var lastProgress = 0

    // 2. 使用use确保输出流自动关闭
    FileOutputStream(file).use { fos ->
        val bytes = ByteArray(8192)
        var len: Int

        // read returns -1 at end of stream, which ends the loop; len holds the byte count of each
        // read.
        while (inputStream.read(bytes).also { len = it } >= 0) {
            fos.write(bytes, 0, len)
            downSum += len

            // Example: 4096 of 8192 bytes gives 4096*100/8192 = 50; multiplying as Long keeps the
            // product from overflowing Int.
            val progress = if (total > 0) (downSum.toLong() * 100 / total).toInt() else lastProgress
            // 3. 只有进度确实向前推进时，才进行UI更新
            if (progress - lastProgress > 0) {
                activity.getSimpleClassName()

                // 4. 切到主线程更新进度
                withContext(Dispatchers.Main) {
                    activity.progressDialog?.updateProgress(progress)
                }

                lastProgress = progress
            }
        }
    }
}
