/*
 * Keeps a most-recent-first list of language codes, held in memory and stored in SharedPreferences
 * as one comma-joined string. The list is loaded once at construction. addNewHistory moves a code
 * to the front and rewrites the whole string, and getRecentLanguages maps the codes to
 * ExtendedLocale through LanguageHelper.
 */
package com.zenvafen.helper.translate.language

import android.content.SharedPreferences
import com.zenvafen.helper.translate.ExtendedLocale
import com.zenvafen.helper.translate.LanguageHelper
import java.util.LinkedList

class SelectedLanguageHistory(private val languageHelper: LanguageHelper, private val mPrefs: SharedPreferences) {

    /**
     * Read only in init, so later outside edits to the same preferences are not seen.
     */
    private val mCache = LinkedList<String>()

    init {
        reloadData()
    }

    private fun reloadData() {
        mCache.clear()
        val data = mPrefs.getString(HISTORY, null)
        if (data != null) {
            val array = data.split(SEPARATOR.toRegex()).toTypedArray()
            for (item in array) {
                // Empty pieces, such as the middle one in "en,,fr", are dropped.
                if (item.isNotEmpty()) {
                    mCache.add(item)
                }
            }
        }
    }

    fun addNewHistory(languageCode: String) {
        // Removing first keeps the codes unique: adding fr to [en, fr] gives [fr, en].
        mCache.remove(languageCode)
        mCache.add(0, languageCode)

        val stringBuilder = StringBuilder()
        for (item in mCache) {
            stringBuilder.append(item).append(SEPARATOR)
        }
        if (stringBuilder.isNotEmpty()) {
            // Drops the trailing separator, so [fr, en] is stored as "fr,en".
            stringBuilder.setLength(stringBuilder.length - 1)
        }
        mPrefs.edit().putString(HISTORY, stringBuilder.toString()).apply()
    }

    // A maxResults of 0 returns the whole history
    @JvmOverloads
    fun getRecentLanguages(maxResults: Int = 0): LinkedList<ExtendedLocale> {
        val result = LinkedList<ExtendedLocale>()
        var resultsCount = maxResults
        if (resultsCount == 0) {
            resultsCount = mCache.size
        }
        for (item in mCache) {
            if (result.size >= resultsCount) break
            val locale = languageHelper.getExtendedLocale(item)
            // Codes that LanguageHelper cannot resolve are skipped and do not count toward
            // maxResults.
            if (locale != null) {
                result.add(locale)
            }
        }
        return result
    }

    companion object {
        private const val HISTORY = "history"
        private const val SEPARATOR = ","
    }
}
