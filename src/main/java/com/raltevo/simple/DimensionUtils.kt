/*
 * Gathers unrelated Android helpers in one singleton: dp-to-pixel conversion, screen and inset
 * measurement, system bar styling, a keyboard layout listener, settings and web navigation,
 * payment event logging, long log splitting, MD5 hashing and AES encryption of a phone number.
 * Most methods are stateless and read application contexts held by other classes. The one piece of
 * shared state is lastNavBarOffset, which getNavigationBarHeight writes when it sees no extra
 * bottom obstruction and subtracts on later calls. addLayoutListener and removeLayoutListener meet
 * only through the listener stored under tag key -8 on the window's content frame, so removal
 * finds nothing unless adding came first.
 */
package com.raltevo.simple

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.util.Base64
import android.util.DisplayMetrics
import android.util.Log
import android.util.TypedValue
import android.view.Display
import android.view.View
import android.view.ViewTreeObserver
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout

import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat

import com.base.subscribe.SubInitManager
import com.base.subscribe.sp.UserInfoSp
import com.jywell.phonelogin.PhoneLoginHelper
import com.jywell.phonelogin.web.PhoneLoginWebClientActivity

import java.math.BigDecimal
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale

import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

import kotlin.math.abs

object DimensionUtils {

    private const val ENCRYPT_KEY = "YOUR_AES_KEY_16B"

    // 上一次判定为无额外遮挡时的底部偏移，作为后续高度计算的基准
    var lastNavBarOffset = 0

    var application: Application? = null

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncation: at density 1.5, 3dp gives 4.5px
     * and returns 5, where dpToPxFromAppContext would return 4.
     */
    fun dpToPx(dp: Float): Int {
        val context  = PhoneLoginHelper.application
        val metrics = context.resources.displayMetrics
        val px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics)
        return (px + 0.5f).toInt()
    }

    /**
     * Truncates rather than rounds, and reads metrics from SubInitManager.appContext instead of
     * PhoneLoginHelper.application, so the two converters can differ by one pixel for the same
     * value.
     */
    fun dpToPxFromAppContext(dp: Int): Int {
        val context  = SubInitManager.appContext
        val metrics = context.resources.displayMetrics
        val px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), metrics)
        return px.toInt()
    }

    /**
     * Passes token first, then init and the multiplier 31, to HashUtil.combine, an order that
     * differs from this method's own parameters.
     */
    fun hash(init: Int, token: String): Int = HashUtil.combine(token, init, 31)

    /**
     * Returns the display height in pixels from DisplayMetrics, using Activity.display on API 30
     * and later and the WindowManager default display before that; it returns 0 when no
     * WindowManager is available and -1 when the display is null, so a non-positive result means
     * no height was read.
     */
    fun getScreenHeight(activity: Activity): Int {
        val display : Display? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            activity.display
        } else {
            val wm = activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager? ?: return 0
            wm.defaultDisplay
        }
        if (display == null) {
            return -1
        }
        val dm = DisplayMetrics()
        display.getMetrics(dm)
        return dm.heightPixels
    }

    /**
     * 计算窗口底部被遮挡高度相对基准偏移的差值
     * @param window 目标窗口（如Activity的Window）
     * @return 差值（px）；窗口为空，或遮挡高度不超过导航栏与状态栏高度之和时记录为基准并返回0
     */
    @SuppressLint("InternalInsetResource", "DiscouragedApi")
    fun getNavigationBarHeight(window: Window?): Int {
        if (window == null) return 0

        val decorView = window.decorView
        val visibleDisplayFrame = Rect().apply {
            decorView.getWindowVisibleDisplayFrame(this)
        }

        // 通过视图层方式计算初始高度
        val viewBasedHeight = decorView.bottom - visibleDisplayFrame.bottom
        // The visible frame ends above whatever covers the window bottom, such as the navigation
        // bar or a soft keyboard, and abs keeps the value non-negative if the frame reaches below
        // the decor view.
        val absViewBasedHeight = abs(viewBasedHeight)

        // 通过窗格方式计算实际高度
        val insets = ViewCompat.getRootWindowInsets(decorView)
        // getInsetsIgnoringVisibility counts the navigation bar's size even while the bar is
        // hidden; with no root insets, as before the view is attached, the value is 0.
        val insetBasedHeight = insets?.let {
            val navInsets = it.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.navigationBars())
            abs(navInsets.bottom - navInsets.top)
        } ?: 0

        val statusBarHeight = getStatusBarHeight(decorView)

        // 差值在导航栏与状态栏范围内，记录为基准并返回0
        if (absViewBasedHeight <= insetBasedHeight + statusBarHeight) {
            // Worked case: navigation inset 130, status bar 80 and obstruction 130 give 130 ≤ 210,
            // so 130 becomes the baseline and 0 is returned; if a keyboard later raises the
            // obstruction to 1000, the next call returns 1000 − 130 = 870.
            lastNavBarOffset = absViewBasedHeight
            return 0
        }

        // The baseline is shared by every window passed here, so a result depends on which window
        // last set it; before any baseline is recorded it is 0 and the full obstruction is
        // returned.
        return absViewBasedHeight - lastNavBarOffset
    }


    /**
     * Looks up the platform's status_bar_height dimension by name; when the identifier is not
     * found it is 0 and the height counts as 0.
     */
    private fun getStatusBarHeight(view: View): Int {
        val context = view.context
        val resId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resId > 0) {
            context.resources.getDimensionPixelSize(resId)
        } else {
            0
        }
    }

    fun getUserInfo(): UserInfoSp {
        return UserInfoSp.instance
    }

    fun getSingleton(): AppSingleton {
        return AppSingleton.instance
    }

    /**
     * True only when ro.build.characteristics contains "tablet"; an empty property or any
     * exception, including the IllegalArgumentException that getBuildCharacteristics rethrows,
     * yields false.
     */
    fun isTablet(context: Context): Boolean {
        return try {
            val property = getBuildCharacteristics(context)
            property.contains("tablet")
        } catch (e: Exception) {
            false
        }
    }

    /**
     * 获取 Android 系统编译特征（build characteristics）。
     *
     * 该方法通过反射调用隐藏 API android.os.SystemProperties#get，
     * 用于读取系统属性 ro.build.characteristics 的值。
     *
     * @param context 上下文，用于获取 ClassLoader
     * @return ro.build.characteristics 的属性值；
     *         若获取失败，则返回空字符串。
     *
     * @throws IllegalArgumentException 若反射调用中发生参数异常时抛出。
     */
    fun getBuildCharacteristics(context: Context): String {
        var ret = ""
        try {
            // 通过传入 context 的 classLoader 加载隐藏类 android.os.SystemProperties
            val cls = context.classLoader.loadClass("android.os.SystemProperties")

            // 获取 SystemProperties 的 get(String) 静态方法
            val getMethod = cls.getMethod("get", String::class.java)

            // 反射调用 SystemProperties.get("ro.build.characteristics")
            ret = getMethod.invoke(cls, "ro.build.characteristics") as String
        } catch (e: IllegalArgumentException) {
            // 反射调用中参数不匹配时抛出
            throw e
        } catch (e: Exception) {
            // 其余异常忽略，返回空字符串
        }
        return ret
    }

    /**
     * Divides the cent count by 100 exactly with BigDecimal, so "12345" becomes "123.45" and "100"
     * becomes "1"; null or empty input returns an empty string, and a non-integer string throws
     * NumberFormatException from toLong.
     */
    fun centsToYuan(cent: String?): String {
        if (TextUtils.isEmpty(cent)) return ""
        val yuan = BigDecimal.valueOf(cent!!.toLong()).divide(BigDecimal(100))
        return yuan.toPlainString()
    }

    /**
     * Always logs the generic pay_success event first, then exactly one channel event chosen by
     * billingStatus: 0, 5 and 7 each map to their own suffix, and every other value falls into the
     * "_a" event.
     */
    fun reportPaySuccess(billingStatus: Int) {
        val tag = "XhReport"
        EventLogger.log(tag, "event = pay_success")
        ReportHelper.logDebug("pay_success")

        // 按支付渠道上报
        if (billingStatus == 0) {
            EventLogger.log(tag, "event = pay_success_w")
            ReportHelper.logDebug("pay_success_w")
        } else if (billingStatus == 5) {
            EventLogger.log(tag, "event = pay_success_hw")
            ReportHelper.logDebug("pay_success_hw")
        } else if (billingStatus == 7) {
            EventLogger.log(tag, "event = pay_success_honor")
            ReportHelper.logDebug("pay_success_honor")
        } else {
            EventLogger.log(tag, "event = pay_success_a")
            ReportHelper.logDebug("pay_success_a")
        }

    }

    /**
     * Messages under 1000 characters, or within 4000 UTF-8 bytes, are printed as one entry; longer
     * ones are split into numbered chunks of at most 4000 bytes each.
     */
    fun logLong(priority: Int, tag: String, msg: String) {

        if (msg.length < 1000) {
            Log.println(priority, tag, msg)
            return  // 短于1000字符直接打印，退出
        }

        var bytesLeft = msg.toByteArray()  // 将整个字符串转换为字节数组作为初始状态
        val MAX_BYTES = 4000  // 每段最大字节数
        if (bytesLeft.size <= MAX_BYTES) {
            Log.println(priority, tag, msg)
            return
        }
        var index = 1

        // Each pass decodes the first 4000 bytes and drops the last decoded character, so a
        // character split at the byte limit is left for the next pass, then re-encodes the chunk
        // to learn how many bytes it consumed; 9000 ASCII bytes print chunks 1 and 2 of 3999
        // characters each and leave 1002 bytes.
        while (bytesLeft.size > MAX_BYTES) {
            val chunk = if (bytesLeft.size <= MAX_BYTES) {
                String(bytesLeft)
            } else {
                val temp = String(bytesLeft.copyOf(MAX_BYTES))
                temp.substring(0, temp.length - 1)
            }

            Log.println(priority, tag, String.format("[ 分段打印(%s) ] ==> %s", index, chunk))

            // 移动指针到下一段起点
            val processedBytesCount = chunk.toByteArray().size
            bytesLeft = bytesLeft.copyOfRange(processedBytesCount, bytesLeft.size)
            index++
        }

        // The remainder, at most 4000 bytes, is printed under the next index: chunk 3 with 1002
        // bytes in the 9000-byte case.
        Log.println(priority, tag, String.format("[ 分段打印(%s) ] ==> %s", index, String(bytesLeft)))
    }

    fun getStringRes(id: Int): String {
        return PhoneLoginHelper.application.getString(id)
    }

    /**
     * Opens the per-app notification settings screen, passing the package under the platform extra
     * on API 26 and later and under "app_package" and "app_uid" on API 24–25; below API 24 the
     * intent carries no action. Any exception from that launch falls back to the app details
     * screen, and an exception from this second startActivity propagates to the caller.
     */
    fun openNotificationSettings(context: Context) {

        try {
            // 跳转到应用通知设置页面
            val intent = Intent()

            // Android 8.0 以上
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                intent.putExtra(Settings.EXTRA_CHANNEL_ID, context.applicationInfo.uid)
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // Android 7.0 ~ 7.1
                intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                intent.putExtra("app_package", context.packageName)
                intent.putExtra("app_uid", context.applicationInfo.uid)
            }

            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            // 如果无法直接打开通知设置，则打开应用详情页
            val intent = Intent()

            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS

            intent.data = Uri.fromParts("package", context.packageName, null)
            context.startActivity(intent)
        }
    }

    /**
     * 启动手机号登录网页页面
     */
    fun startPhoneLoginWeb(context: Context, bundle: Bundle) {
        // Every entry of bundle is copied as an extra, so PhoneLoginWebClientActivity receives
        // exactly the keys the caller put there.
        val webIntent = Intent(context, PhoneLoginWebClientActivity::class.java)
        webIntent.putExtras(bundle)
        context.startActivity(webIntent)
    }

    /**
     * 显示系统栏，内容延伸到透明状态栏下方
     */
    fun showSystemBars(window: Window) {
        // 显示系统组件
        WindowCompat.getInsetsController(window, window.decorView).apply {
            // 显示系统状态栏
            show(WindowInsetsCompat.Type.statusBars())
            // 显示系统导航栏
            show(WindowInsetsCompat.Type.navigationBars())
            // Asks for dark status bar icons, suited to content drawn on a light background.
            isAppearanceLightStatusBars = true
        }

        // ORs in LAYOUT_FULLSCREEN so flags already set on the decor view are kept, and content
        // draws beneath the now transparent status bar.
        window.decorView.systemUiVisibility =
            window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.setStatusBarColor(Color.TRANSPARENT)
        window.setNavigationBarColor(Color.BLACK)
    }

    /**
     * 添加布局监听器，处理软键盘显示/隐藏时的布局调整
     *
     * @param window 需要监听的窗口对象，若为null则直接返回
     * @param callback 布局变化回调
     */
    fun addLayoutListener(window: Window?, callback: LayoutCallback) {
        // Returns without registering when window is null. The listener is stored under tag key
        // -8, the key removeLayoutListener reads, so after two calls on one window only the later
        // listener can be reached for removal.
        if (window == null) return

        // Cleared before measuring, so getNavigationBarHeight sees the window laid out within
        // screen limits rather than beyond them.
        if ((window.attributes.flags and WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS) != 0) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        }

        // 获取内容根视图
        val contentFrame = window.findViewById<FrameLayout>(android.R.id.content)

        // A one-element array holds the starting height as a mutable value for
        // WindowLayoutListener; the call can also reset lastNavBarOffset as a side effect.
        val navbarHeight = intArrayOf(getNavigationBarHeight(window))

        // 创建布局监听器
        val listener = WindowLayoutListener(window, navbarHeight, callback)

        // 添加布局变化监听器
        contentFrame.viewTreeObserver.addOnGlobalLayoutListener(listener)

        // 将监听器保存到tag中，以便之后移除
        contentFrame.setTag(-8, listener)
    }

    /**
     * 移除全局布局监听器
     * 从窗口内容视图的ViewTreeObserver中移除之前添加的全局布局监听器。
     * 该方法通过内容视图的tag标签来获取对应的监听器对象。
     *
     * @param window 需要移除监听器的Window对象，如果为null则直接返回
     */
    fun removeLayoutListener(window: Window?) {

        if (window == null) return

        if ((window.attributes.flags and WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS) != 0) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        }
        // 获取窗口的内容根视图
        val rootView = window.findViewById<FrameLayout>(android.R.id.content)
        // 从视图的tag中获取之前保存的监听器并进行类型检查
        val any = rootView.getTag(-8)
        // Nothing is removed when no OnGlobalLayoutListener sits under key -8, as when
        // addLayoutListener never ran; the tag stays set after removal.
        if (any is ViewTreeObserver.OnGlobalLayoutListener) {
            // 移除全局布局监听器以释放资源
            rootView.viewTreeObserver.removeOnGlobalLayoutListener(any)
        }
    }

    /**
     * 设置透明状态栏，内容延伸到状态栏下方。
     *
     * @param window 要设置透明状态栏的Android窗口对象，不能为空
     * @param toggle 开关标志，true表示使用亮色状态栏，false表示使用暗色状态栏
     */
    fun setTransparentStatusBar(window: Window, toggle: Boolean) {
        // 清除半透明状态栏标志位
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        // 添加绘制系统装饰标志位，表示可以自定义绘制系统装饰
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

        // Overwrites systemUiVisibility entirely rather than OR-ing, so flags set earlier on the
        // decor view, including those from showSystemBars, are dropped; true asks for dark status
        // bar icons, false keeps a stable layout with default icons.
        if (toggle) {
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }
        // 设置状态栏颜色为透明
        window.statusBarColor = Color.TRANSPARENT
    }

    /**
     * 对输入字符串计算MD5摘要
     * @param data 需要计算的原始字符串
     * @return 32位十六进制字符串（大写），如果计算失败则返回原字符串
     */
    fun md5(data: String): String {
        // The input is encoded with the platform default charset before hashing, and if MD5 is
        // unavailable the original string is returned unchanged.
        try {
            // 获取MD5消息摘要算法实例
            val md = MessageDigest.getInstance("MD5")

            // 将输入字符串转换为字节数组并计算MD5摘要
            val hash = md.digest(data.toByteArray())

            // 创建字符串缓冲区用于构建最终的哈希值字符串
            val hexString = StringBuffer()

            // 遍历哈希字节数组，转换为十六进制字符串
            for (b in hash) {
                // 将字节转换为无符号整数并获取十六进制表示
                val hex = Integer.toHexString(0xFF and b.toInt())

                // 如果十六进制字符串长度为1，前面补0
                if (hex.length < 2) {
                    // Masking with 0xFF turns the signed byte into 0–255: byte −1 gives "ff",
                    // while byte 10 gives "a" and is padded to "0a", so every byte adds exactly
                    // two digits and the digest has 32.
                    hexString.append("0")
                }

                // 将十六进制字符串添加到缓冲区
                hexString.append(hex)
            }
            // The root locale keeps uppercasing independent of the device language.
            return hexString.toString().uppercase(Locale.ROOT)
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
            return data
        }
    }

    /**
     * Encrypts the UTF-8 bytes of phoneNum with ENCRYPT_KEY using AES/ECB/PKCS5Padding and returns
     * single-line Base64; an 11-digit number pads to one 16-byte block and gives a 24-character
     * result. Any exception, including a key length AES rejects, is printed and returns null.
     */
    fun encryptPhone(phoneNum: String): String? {
        try {
            // 创建一个AES加密器，加密模式为AES/ECB/PKCS5Padding，填充方式为PKCS5Padding
            val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")

            // 创建一个AES密钥规范
            val secretKeySpec = SecretKeySpec(ENCRYPT_KEY.toByteArray(), "AES")

            // 初始化加密器，加密模式为ENCRYPT_MODE，密钥为secretKeySpec
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec)

            // 将明文转换为UTF-8字节数组
            val bytes = phoneNum.toByteArray(charset("UTF-8"))

            // 使用加密器对明文字节数组进行加密
            val encryptedBytes = cipher.doFinal(bytes)

            // 将加密后的字节数组转换为Base64字符串
            val base64String = Base64.encodeToString(encryptedBytes, Base64.NO_WRAP)

            // 返回Base64字符串
            return base64String
        } catch (exception: Exception) {
            // 捕获异常并打印错误信息
            System.out.println("Error encode: $exception")
            return null
        }
    }
}
