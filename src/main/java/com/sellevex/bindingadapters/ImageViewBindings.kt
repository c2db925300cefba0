/*
 * Data binding adapters for ImageView that set an image from a resource ID, Bitmap or Drawable,
 * tint images, and run animated vector drawables. Tinting goes through setTintedDrawable, which
 * tints a mutated, wrapped drawable, or setTintedCompat, which sets an image tint list. Color
 * resource IDs are converted through getColorCompat first. animateVectorDrawable applies the same
 * callback logic to the compat and the platform animated vector drawable types.
 */
package com.sellevex.bindingadapters

import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.drawable.Animatable2
import android.graphics.drawable.AnimatedVectorDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.widget.ImageViewCompat
import androidx.databinding.BindingAdapter
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import com.sellevex.extensions.getColorCompat
import com.sellevex.extensions.getValue
import com.sellevex.views.CustomImageView
import java.lang.ref.WeakReference

@BindingAdapter("android:src")
fun setSrc(view: ImageView, resource: Int?) {
    // A null resource clears the image instead of passing an invalid ID.
    if (resource != null) {
        view.setImageResource(resource)
    } else {
        view.setImageBitmap(null)
    }
}

/**
 * Bindeo que acepta un Bitmap, un Drawable o un resource ID
 */
@BindingAdapter("baselibrary:srcObject")
fun setSrc(view: ImageView, resource: Any?) {
    // Any other type, including null, clears the image.
    when (resource) {
        is Bitmap -> view.setImageBitmap(resource)
        is Drawable -> view.setImageDrawable(resource)
        is Int -> view.setImageResource(resource)
        else -> view.setImageBitmap(null)
    }
}
/**
 * Bindeo para la vista CustomImageView que activa la conservación del aspect ratio
 */
@BindingAdapter("baselibrary:conserveAspectRatio")
fun setConserveAspectRatio(view: CustomImageView, activate: Boolean?) {
    view.setConserveRatio(activate.getValue())
}

/**
 * Bindeo para asignar un drawable mediante app:srcCompat
 */
@BindingAdapter("app:srcCompat")
fun bindSrcCompat(imageView: ImageView, drawable: Drawable?) {
    imageView.setImageDrawable(drawable)
}
@BindingAdapter("baselibrary:tintColor", "baselibrary:srcDrawable")
fun ImageView.setTintedDrawable(color: Int?, drawable: Drawable?) {
    drawable?.let {
        if (color != null) {
            // mutate() separates this drawable's state from others loaded from the same resource,
            // so tinting it does not recolor them.
            val wrappedDrawable = DrawableCompat.wrap(it.mutate())
            DrawableCompat.setTint(wrappedDrawable, color)
            setImageDrawable(wrappedDrawable)
        } else {
            setImageDrawable(it)
        }
    } ?: run {
        // Here drawable is null, so this clears the image.
        setImageDrawable(drawable)
    }
}

@BindingAdapter("baselibrary:tintColor", "baselibrary:srcDrawableResId")
fun ImageView.setTintedDrawableResId(@ColorInt color: Int?, @DrawableRes drawableResId: Int?) {
    // A null resource ID gives a null drawable, which setTintedDrawable turns into a cleared
    // image.
    val drawable = drawableResId?.let { id -> ContextCompat.getDrawable(context, id) }
    setTintedDrawable(color, drawable)
}

@BindingAdapter("baselibrary:tintColorResId", "baselibrary:srcDrawable")
fun ImageView.setTintedResIdDrawable(@ColorRes colorResId: Int?, drawable: Drawable?) {
    setTintedDrawable(context.getColorCompat(colorResId), drawable)
}

@BindingAdapter("baselibrary:tintColorResId", "baselibrary:srcDrawableResId")
fun ImageView.setTintedResIdDrawableResId(@ColorRes colorResId: Int?, @DrawableRes drawableResId: Int?) {
    setTintedDrawableResId(context.getColorCompat(colorResId), drawableResId)
}

@BindingAdapter("baselibrary:tintColorResIdCompat")
fun ImageView.setTintedCompatRes(@ColorRes colorResId: Int?) {
    // Only a resource ID of exactly 0 skips tinting; null still goes through getColorCompat.
    if (colorResId == null || colorResId != 0) {
        val color = context.getColorCompat(colorResId)
        setTintedCompat(color)
    }
}

@BindingAdapter("baselibrary:tintColorCompat")
fun ImageView.setTintedCompat(@ColorInt color: Int?) {
    // A null color gives a null tint list, which removes any tint set earlier.
    val set: ColorStateList? = color?.let {
        ColorStateList.valueOf(it)
    }
    ImageViewCompat.setImageTintList(
        this,
        set
    )
}

/**
 * Un bindeo para ejecutar un animatedVectorDrawable sobre un imageview
 */
@BindingAdapter(
    value = ["baselibrary:runAnimatedSrc", "baselibrary:repeatAnimatedSrc", "baselibrary:goneWhenFinishAnimatedSrc"],
    requireAll = false
)
/**
 * Nothing happens unless run is true. Only the drawable already on the view is animated, and
 * drawable types other than the two animated vector kinds are ignored.
 */
fun ImageView.animateVectorDrawable(run: Boolean?, repeat: Boolean?, goneWhenFinish: Boolean?) {
    if (run.getValue()) {
        when (drawable) {
            is AnimatedVectorDrawableCompat -> {
                // The callback holds the view only weakly, so a registered callback does not keep
                // a detached view alive.
                val imageView = WeakReference(this)
                val avd = (drawable as AnimatedVectorDrawableCompat)
                // Old callbacks are cleared first so rebinding does not stack them. With neither
                // flag set, earlier callbacks stay registered.
                if (goneWhenFinish.getValue() || repeat.getValue()) {
                    avd.clearAnimationCallbacks()
                    avd.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
                        override fun onAnimationEnd(drawable: Drawable) {
                            // goneWhenFinish wins over repeat, so with both true the view is
                            // hidden after one run and not restarted.
                            if (goneWhenFinish.getValue()) {
                                imageView.get()?.run {
                                    visibility = View.GONE
                                }
                            } else if (repeat.getValue()) {
                                avd.start()
                            }
                        }
                    })
                }
                avd.start()
            }
            else -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                when(drawable) {
                    is AnimatedVectorDrawable -> {
                        val imageView = WeakReference(this)
                        val avd = (drawable as AnimatedVectorDrawable)

                        if (goneWhenFinish.getValue() || repeat.getValue()) {
                            avd.clearAnimationCallbacks()
                            avd.registerAnimationCallback(object : Animatable2.AnimationCallback() {
                                override fun onAnimationEnd(drawable: Drawable) {
                                    if (goneWhenFinish.getValue()) {
                                        imageView.get()?.run {
                                            visibility = View.GONE
                                        }
                                    } else if (repeat.getValue()) {
                                        avd.start()
                                    }
                                }
                            })
                        }
                        avd.start()
                    }
                }
            }
        }
    }
}
