/*
 * Keeps the launcher's icon settings in SharedPreferences: size type, shape, icon pack and the
 * round-icon flag. It turns them into a pixel size, a density, a shape path and an IconPack
 * instance. The shape path is shared through companion-level atomic references: init seeds them
 * from the saved path, and refreshIconShape updates them, saves the new path and starts a reload
 * of all icons. The icon pack is built lazily by getOrCreateIconPack, which is guarded by
 * iconPackLoading; setIconPack clears that guard, saves the choice, drops cached icons and reloads
 * app icons. The companion also converts between drawables, bitmaps and PNG bytes.
 */
package dralalio.launcher.icon

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import dralalio.launcher.R
import dralalio.launcher.core.LauncherContext
import dralalio.launcher.core.LauncherHost
import dralalio.launcher.core.ShapeChangeNotifier
import dralalio.launcher.dialog.ChoiceSheet
import dralalio.launcher.util.SwitchCaseException
import common.AppLog
import common.DeviceTraits
import common.IconBitmapDrawable
import common.IconPackRepository
import common.IconReloadTask
import common.PathDataParser
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.launch

class IconManager(private val context: Context, private val preferences: SharedPreferences, private val iconPackRepository: IconPackRepository) {
    /**
     * Held only for the pack package currently stored in preferences; updateCachedIcons and
     * getIconsFor both compare the key's package against it, and resetCachedIcons sets it back to
     * null.
     */
    private var cachedIcons: List<IconPackItem>? = null
    /**
     * Always set together with iconSizePx (in init and setIconSize), so the two stay consistent;
     * createIconLoader copies both values at call time.
     */
    private var iconDensity: Int
    private var iconPack: IconPack? = null
    /**
     * Becomes true on the first getOrCreateIconPack call; from then on the stored iconPack is
     * returned, even if it is null, until setIconPack clears the flag.
     */
    private val iconPackLoading = AtomicBoolean()
    private var iconSizePx: Int
    /**
     * getIdentifier returns 0 when the platform has no such string, and getSystemIconMask checks
     * for that value.
     */
    private val systemIconMaskRes: Int

    init {
        iconSizePx = this.getIconSizePx(this.iconSizeType)
        iconDensity = getDensityForSize(iconSizePx)
        systemIconMaskRes = Resources.getSystem().getIdentifier("config_icon_mask", "string", "android")
        // A missing saved path falls back to the circle; because both references live in the
        // companion, constructing any instance overwrites the shape for every reader.
        val savedShapePath = preferences.getString("dralalio.launcher.key.ADAPTIVE_ICON_SHAPE_PATH", null)
            ?: "M50 0A50 50,0,1,1,50 100A50 50,0,1,1,50 0"
        shapePathRef.set(savedShapePath)
        shapePathCache.set(PathDataParser.parse(savedShapePath))
    }

    fun updateCachedIcons(key: IconPackKey, icons: List<IconPackItem>) {
        if (getIconPackPackage() == key.packageName()) {
            cachedIcons = icons
        }
    }

    fun useRoundIcons(): Boolean {
        return preferences.getBoolean("dralalio.launcher.key.USE_ROUND_ICONS", false)
    }

    /**
     * Width is set to the same value as height, so the view becomes square.
     */
    fun setViewSize(view: View, height: Int) {
        val layoutParams: ViewGroup.LayoutParams = view.getLayoutParams()
        layoutParams.height = height
        layoutParams.width = height
        view.setLayoutParams(layoutParams)
    }

    fun getDefaultIconSizeType(): Int {
        return this.context.getResources().getInteger(R.integer.default_icon_size_type)
    }

    fun showIconShapeDialog(host: LauncherHost) {
        // The notice appears only once an icon pack has actually been loaded into iconPack.
        // Options are listed with system (1) last, and whichever shape is the default gets the
        // "default" summary.
        host.sheetPresenter().show(ChoiceSheet<Int>(host) { builder ->
            builder.setTitleRes(R.string.icon_shape)
            if (this.iconPack != null) {
                builder.addMessageRes(R.string.icon_shape_notice)
            }
            for (shape in listOf(2, 3, 4, 1)) {
                builder.addSwitch(shape, this.getShapeStringRes(shape), summaryRes = if (shape == defaultIconShape) R.string.option_default else 0)
            }
            val currentShape: Int = host.preferences().getInt("dralalio.launcher.key.ICON_SHAPE", defaultIconShape)
            builder.setChecked(currentShape)
            builder.onSingleSelectionComplete { newShape ->
                if (newShape != currentShape) {
                    val editor = host.preferences().edit()
                    editor.putInt("dralalio.launcher.key.ICON_SHAPE", newShape)
                    editor.apply()
                    host.iconManager().refreshIconShape(host)
                }
            }
        })
    }

    /**
     * The fixed paths are drawn in a 0–100 box; shape 1 uses the platform mask instead, and an
     * unknown id throws.
     */
    private fun getShapePath(): String {
        when (this.iconShape) {
            1 -> return this.getSystemIconMask(this.context)
            2 -> return "M50 0A50 50,0,1,1,50 100A50 50,0,1,1,50 0"
            3 -> return "M50,0 C10,0 0,10 0,50 0,90 10,100 50,100 90,100 100,90 100,50 100,10 90,0 50,0 Z"
            4 -> return "M50,0L80,0 A20,20,0,0 1 100,20 L100,80 A20,20,0,0 1 80,100 L20,100 A20,20,0,0 1 0,80 L 0,20 A20,20,0,0 1 20,0z"
            else -> throw SwitchCaseException(this.iconShape)
        }
    }

    /**
     * Read from preferences on every access, so it is never stale after the dialog writes a new
     * value.
     */
    private val iconShape: Int
        get() = this.preferences.getInt("dralalio.launcher.key.ICON_SHAPE", defaultIconShape)


    private fun getShapeStringRes(shape: Int): Int {
        when (shape) {
            1 -> return R.string.icon_shape_system
            2 -> return R.string.icon_shape_circle
            3 -> return R.string.icon_shape_squircle
            4 -> return R.string.icon_shape_rounded_square
            else -> throw SwitchCaseException(shape)
        }
    }

    private fun resetCachedIcons() {
        this.cachedIcons = null
    }

    /**
     * A null name gives no pack. A failure in PackageIconPack.create is swallowed, so an
     * uninstalled or broken pack also gives null.
     */
    fun createIconPack(packageName: String?): IconPack? {
        var pack: IconPack? = null
        if (packageName != null) {
            // "~dots~" selects the built-in dots pack instead of an installed one
            if (packageName != "~dots~") {
                try {
                    pack = PackageIconPack.create(this.context, packageName)
                } catch (e: Exception) {
                }
            } else {
                pack = DotsIconPack(this.context)
            }
        }
        return pack
    }

    fun setIconPack(host: LauncherContext, pack: IconPackOption?) {
        // Cleared first so the next getOrCreateIconPack call rebuilds the pack from the newly
        // saved package.
        this.iconPackLoading.set(false)
        val editor = this.preferences.edit()
        // A null pack stores null, which SharedPreferences treats as removal, so
        // getIconPackPackage then returns null and no pack is built.
        editor.putString("dralalio.launcher.key.ICON_PACK_PACKAGE", pack?.packageName())
        editor.putString("dralalio.launcher.key.ICON_PACK_LABEL", pack?.label())
        editor.apply()
        this.resetCachedIcons()
        IconReloadTask(host, IconReloadTask.Target.APP_ICONS_WITHOUT_LAUNCHER_ICON).reload()
    }

    fun setSmallViewSize(view: View) {
        // Scales the current size to about 91.7%, e.g. 144 px gives (144 × 0.9167).toInt() = 132.
        this.setViewSize(view, (this.iconSizePx * 0.9167).toInt())
    }

    fun getCurrentShapeStringRes(): Int {
        return this.getShapeStringRes(this.iconShape)
    }

    private fun getSystemIconMask(context: Context): String {
        if (this.systemIconMaskRes == 0) {
            return "M50 0A50 50,0,1,1,50 100A50 50,0,1,1,50 0"
        }
        return context.getResources().getString(this.systemIconMaskRes)
    }

    /**
     * Valid size types run from -1 to 6; any other value throws.
     */
    fun getIconSizePx(sizeType: Int): Int {
        when (sizeType) {
            -1 -> return this.context.getResources().getDimensionPixelSize(R.dimen.app_icon_size_a)
            0 -> return this.context.getResources().getDimensionPixelSize(R.dimen.app_icon_size_b)
            1 -> return this.context.getResources().getDimensionPixelSize(R.dimen.app_icon_size_c)
            2 -> return this.context.getResources().getDimensionPixelSize(R.dimen.app_icon_size_d)
            3 -> return this.context.getResources().getDimensionPixelSize(R.dimen.app_icon_size_e)
            4 -> return this.context.getResources().getDimensionPixelSize(R.dimen.app_icon_size_f)
            5 -> return this.context.getResources().getDimensionPixelSize(R.dimen.app_icon_size_g)
            6 -> return this.context.getResources().getDimensionPixelSize(R.dimen.app_icon_size_h)
            else -> throw SwitchCaseException(sizeType)
        }
    }

    fun refreshIconShape(host: LauncherHost) {
        val oldPath = shapePathRef.get()
        val newPath = this.getShapePath()
        // Comparing path strings instead of shape ids also catches a changed platform mask while
        // the shape stays "system".
        if (oldPath == newPath) {
            return
        }
        // Listeners are notified first, then the path is saved, then both shared references are
        // updated, and only after that is the full icon reload launched on the host's coroutine
        // scope.
        ShapeChangeNotifier.notifyChange(host)
        val editor = this.preferences.edit()
        editor.putString("dralalio.launcher.key.ADAPTIVE_ICON_SHAPE_PATH", newPath)
        editor.apply()
        shapePathRef.set(newPath)
        shapePathCache.set(PathDataParser.parse(newPath))
        host.launch {
            IconReloadTask(host, IconReloadTask.Target.ALL_ICONS, false).reload()
        }
    }

    @Synchronized
    fun getOrCreateIconPack(): IconPack? {
        // getAndSet makes the first caller build the pack; @Synchronized makes later callers wait
        // for that build and then get its result.
        if (this.iconPackLoading.getAndSet(true)) {
            return this.iconPack
        }
        this.iconPack = this.createIconPack(this.getIconPackPackage())
        return this.iconPack
    }

    /**
     * Only the in-memory values change; the size type preference is not written, and loaders
     * created earlier keep their old size.
     */
    fun setIconSize(sizeType: Int) {
        val sizePx = this.getIconSizePx(sizeType)
        this.iconSizePx = sizePx
        this.iconDensity = getDensityForSize(sizePx)
    }

    fun getIconsFor(key: IconPackKey): List<IconPackItem>? {
        if (this.getIconPackPackage() == key.packageName()) {
            return this.cachedIcons
        }
        return null
    }

    fun refreshSystemIconShape(host: LauncherHost) {
        // Only the system shape depends on the platform mask, so the other shapes need no refresh
        // here.
        if (this.iconShape == 1) {
            this.refreshIconShape(host)
        }
    }

    fun getIconDensity(): Int {
        return this.iconDensity
    }

    fun createIconLoader(): IconLoader {
        return IconLoader(this.context, this, this.iconPackRepository, this.iconDensity, this.iconSizePx)
    }

    fun getIconPackPackage(): String? {
        return this.preferences.getString("dralalio.launcher.key.ICON_PACK_PACKAGE", null)
    }

    private val iconSizeType: Int
        get() = this.preferences.getInt("dralalio.launcher.key.ICON_SIZE_TYPE", this.getDefaultIconSizeType())

    companion object {
        val defaultIconShape: Int = if (DeviceTraits.current.prefersSquircleIcons()) 3 else 1
        val defaultShapePath: Path = PathDataParser.parse("M50 0A50 50,0,1,1,50 100A50 50,0,1,1,50 0")
        private val shapePathCache: AtomicReference<Path> = AtomicReference()
        val shapePathRef: AtomicReference<String> = AtomicReference()

        // Parses a new Path on every access, while cachedShapePath returns the single shared
        // instance from the last init or refresh.
        val currentShapePath: Path
            get() = PathDataParser.parse(shapePathRef.get())

        val cachedShapePath: Path
            get() = shapePathCache.get()

        fun toPngBytes(bitmap: Bitmap): ByteArray? {
            try {
                // The initial capacity is the raw ARGB size, e.g. 192 × 192 × 4 = 147456 bytes,
                // computed as Long before the conversion to Int.
                val byteArrayOutputStream = ByteArrayOutputStream(((bitmap.width.toLong() * bitmap.height.toLong()) * 4).toInt())
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)
                byteArrayOutputStream.flush()
                byteArrayOutputStream.close()
                return byteArrayOutputStream.toByteArray()
            } catch (e: IOException) {
                AppLog.error(e, "Could not write bitmap")
                return null
            }

        }

        fun drawableToBitmap(drawable: Drawable?): Bitmap? {
            if (drawable == null) {
                return null
            }
            // Both bitmap cases return the drawable's own bitmap rather than drawing into a new
            // one.
            if (drawable is IconBitmapDrawable) {
                return drawable.sourceBitmap()
            }
            if (drawable is BitmapDrawable) {
                val bitmap = drawable.bitmap
                if (bitmap != null) {
                    return bitmap
                }
            }
            // Drawables with no intrinsic size (reported as 0 or -1) are rendered into a 1×1
            // bitmap. setBounds changes the drawable's own bounds as a side effect.
            val bitmap = if (drawable.intrinsicWidth > 0 && drawable.intrinsicHeight > 0) {
                Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
            } else {
                Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
            }
            if (bitmap != null) {
                val canvas = Canvas(bitmap)
                drawable.setBounds(0, 0, canvas.width, canvas.height)
                drawable.draw(canvas)
                return bitmap
            }
            return null
        }

        fun decodeIconBitmap(bytes: ByteArray?): IconBitmapDrawable? {
            if (bytes == null) {
                return null
            }
            var bitmap: Bitmap?
            try {
                // A decode that throws is treated the same as one that returns null, and the
                // method gives null.
                bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size, null)
            } catch (e: Exception) {
                bitmap = null
            }

            return if (bitmap != null) IconBitmapDrawable(bitmap) else null
        }

        // Smallest density whose 48dp icon is at least the requested size
        fun getDensityForSize(size: Int): Int {
            // The scan runs from the highest density down, and each match overwrites the result,
            // so the last match wins. For 96 px: 640 → 192, 480 → 144, 320 → 96 (matches), 240 →
            // 72 (no match), so the result is 320. Sizes above 192 px match nothing and keep 640.
            val DENSITIES = intArrayOf(120, 160, 213, 240, 320, 480, 640)
            val DEFAULT_SIZE = 48f
            val DEFAULT_DENSITY = 160.0f
            var density = 640
            for (i in 6 downTo 0) {
                // The icon size at that density, e.g. 213 × 48 / 160 = 63.9.
                val densitySize = DENSITIES[i] * DEFAULT_SIZE / DEFAULT_DENSITY
                if (densitySize >= size)
                    density = DENSITIES[i]
            }
            return density
        }
    }
}
