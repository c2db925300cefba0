/*
 * Base activity that fixes a startup order: initActivity runs before the platform onCreate, then
 * bind sets the layout from getLayout and calls setListeners. It also offers moving to another
 * activity, keyboard toggling and one reusable centered toast.
 */
package com.sellevex.baseui

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.sellevex.extensions.setVisibilityKeyboard

abstract class BaseActivity : AppCompatActivity() {

    /**
     * Holds the last toast so the next showToast or onDestroy can cancel it, keeping at most one
     * on screen.
     */
    var toast: Toast? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so overrides execute ahead of the platform's own creation
        // work.
        initActivity()
        super.onCreate(savedInstanceState)
        bind()
    }

    open fun initActivity() {

    }

    /**
     * With finish left true, the current activity closes after starting the next one.
     */
    fun <T> openApp(activityClass: Class<T>, finish: Boolean = true) {
        startActivity(Intent(application, activityClass))
        if (finish)
            this.finish()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    open fun setListeners() {

    }

    open fun bind() {
        setContentView(this.getLayout())
        setListeners()
    }

    fun showKeyboard() {
        setVisibilityKeyboard(true)
    }

    fun hideKeyboard() {
        setVisibilityKeyboard(false)
    }

    open fun showToast(text :Int){
        toast?.cancel()
        toast = Toast.makeText(this,text,Toast.LENGTH_SHORT)
        toast?.setGravity(Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL, 0, 0)
        toast?.show()
    }

    override fun onDestroy() {
        super.onDestroy()
        toast?.cancel()
    }

    abstract fun getLayout(): Int
    open fun getActivity(): BaseActivity = this
}
