package com.sellevex.extensions

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Point
import android.os.Build
import android.os.Handler
import android.util.DisplayMetrics
import android.view.Display
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.sellevex.core.IntStringResource

/**
 * A Kotlin 'Higher-Order' function for Fragments. Fragments can extend this.
 * It will help us for example open a Fragment inside another Fragment.
 *
 * @param func Function callback
 * @sample
 *      supportFragmentManager.inTransaction {
 *        add(containerId,fragment).addToBackStack(fragment.toString()) }
 */
fun FragmentManager.inTransaction(
    func: FragmentTransaction.() -> FragmentTransaction
) {
    // commit() throws if the manager's state is already saved.
    beginTransaction().func().commit()
}

/**
 * Función que lanza el [Fragment] indicado
 *
 * ## Otra forma de llamar
 * supportFragmentManager.inTransaction {
 *      add(containerId,fragment).addToBackStack(fragment.toString()) }
 *
 * @param fragment Fragment a lanzar
 * @param frameId Identificador del Frame en el Layout donde se ubicará el fragment (idReplacer)
 *
 */
fun AppCompatActivity.addFragment(fragment: Fragment, frameId: Int) {
    supportFragmentManager.beginTransaction().add(frameId, fragment).commit()
}

/**
 * Función que lanza el [Fragment] indicado
 *
 * ## Otra forma de llamar
 * supportFragmentManager.inTransaction {
 *      replace(containerId,fragment).addToBackStack(fragment.toString()) }
 *
 * @param fragment Fragment a lanzar
 * @param frameId Identificador del Frame en el Layout donde se ubicará el fragment (idReplacer)
 *
 */
fun AppCompatActivity.replaceFragment(fragment: Fragment, frameId: Int) {
    supportFragmentManager.beginTransaction().replace(frameId, fragment).commit()
}

/**
 * Función que oculta el Teclado indicado
 **/
fun AppCompatActivity.hideKeyboard() {
    // Without a focused view there is no window token to hide from.
    if (currentFocus == null)
        return

    val inputMethodManager = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    currentFocus?.windowToken?.let { inputMethodManager.hideSoftInputFromWindow(it, 0) }
}

/**
 * Actividad del Teclado
 */
fun AppCompatActivity.setVisibilityKeyboard(show: Boolean) {
    setVisibilityKeyboardContext(show)
}

/**
 * Función que muestra u oculta el Teclado indicado
 * @param show True: mostrar; False: ocultar
 */
fun Context.setVisibilityKeyboardContext(show: Boolean): Boolean {
    val activity = this as? AppCompatActivity
    return if(activity != null) {
        // Falls back to a new unattached View when nothing has focus or the context is not an
        // AppCompatActivity.
        setVisibilityKeyboardContext(activity.currentFocus ?: View(this), show) }
    else {
        setVisibilityKeyboardContext(View(this), show)
    }

}

/**
 * Función que muestra u oculta el Teclado indicado
 * @param view Componente que queremos enfocar (cuando seleccionemos unos datos, etc...) -> para lanzar el Teclado
 * @param show True: mostrar; False: ocultar
 */
fun Context.setVisibilityKeyboardContext(view: View, show: Boolean): Boolean {
    // Returns true only when showing succeeds; hiding and any exception return false.
    return try {

        val manager: InputMethodManager? =
            getSystemService(Activity.INPUT_METHOD_SERVICE) as? InputMethodManager
        if (show) {
            return manager?.showSoftInput(view, 0) ?: false
        } else {
            manager?.hideSoftInputFromWindow(view.windowToken, 0)
        }
        false

    } catch (e: Exception) {
        false
    }
}

/**
 * Reintenta mostrar el Teclado hasta 10 veces, cada 200 ms
 */
fun Context.showKeyBoardFix(view: View, callCount: Int = 0) {

    // One attempt per call; callCount 0 to 10 allows up to 11 attempts 200 ms apart, about 2 s in
    // all.
    if (!setVisibilityKeyboardContext(view, true) && callCount < 10) {
        // Handler() binds to the calling thread's Looper, so call this from a thread that has one.
        Handler().postDelayed({
            showKeyBoardFix(view, callCount + 1)
        }, 200)
    }
}

fun Activity?.screenInch(): Double {

    // -1.0 marks a null activity.
    if (this == null) {
        return -1.0
    }

    // Calculation diagonal pixels
    val display = windowManager.defaultDisplay
    // includes window decorations (statusbar bar/menu bar)
    var realWidth: Int
    var realHeight: Int

    val dm = DisplayMetrics()
    // These window metrics stay in use when the reflective calls below fail.
    display.getMetrics(dm)
    realWidth = dm.widthPixels
    realHeight = dm.heightPixels

    // Below API 17, raw size comes from getRawWidth and getRawHeight by reflection.
    if (Build.VERSION.SDK_INT < 17) {
        try {
            realWidth = Display::class.java.getMethod("getRawWidth").invoke(display) as Int
            realHeight = Display::class.java.getMethod("getRawHeight").invoke(display) as Int
        } catch (ignored: Exception) {
        }

    }

    // From API 17, getRealSize reports the full display including decorations.
    if (Build.VERSION.SDK_INT >= 17) {

        //new pleasant way to get real metrics
        try {
            val realSize = Point()
            Display::class.java.getMethod("getRealSize", Point::class.java).invoke(display, realSize)
            realWidth = realSize.x
            realHeight = realSize.y
        } catch (ignored: Exception) {
        }

    }

    // Calculation inch
    val dmDpi = DisplayMetrics()
    // Separate metrics read only for xdpi and ydpi.
    display.getMetrics(dmDpi)
    // E.g. 1440x2960 px at 560 dpi gives 2.57 and 5.29 inches per side, a diagonal of about 5.88.
    val x = Math.pow(realWidth / dmDpi.xdpi.toDouble(), 2.0)
    val y = Math.pow(realHeight / dmDpi.ydpi.toDouble(), 2.0)
    return Math.sqrt(x + y)
}

/**
 * Alterna la visibilidad del Teclado
 */
fun Activity.toggleSoftInput(showFlags: Int, hideFlags: Int = 0) {
    (getSystemService(
        Activity.INPUT_METHOD_SERVICE
    ) as? InputMethodManager)?.toggleSoftInput(showFlags, hideFlags)
}

/**
 * Obtener color de manera "segura"
 * Con {null} o 0 nos devolverá {null}
 */
fun Context.getColorCompat(@ColorRes colorResId: Int?) =
        if (colorResId == null || colorResId == 0) null else ContextCompat.getColor(this, colorResId)

/**
 * Obtiene el texto indicando el elemento, soportando Int
 */
fun Context.getString(text: Any?) = when (text) {
    // Accepts a resource id, String or IntStringResource; other types give null.
    null -> null
    is Int -> if (text != 0) try {
        // The member getString(Int) takes precedence over this extension, so this does not
        // recurse.
        getString(text)
    } catch (e: Resources.NotFoundException) {
        // A missing id yields null instead of throwing.
        null // resource id not found
    } else null
    is String -> text
    is IntStringResource -> text.getValue(this)
    else -> null
}
