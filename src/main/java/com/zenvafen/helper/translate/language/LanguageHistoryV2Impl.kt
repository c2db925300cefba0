/*
 * Backs LanguageHistoryV2 with one LanguageSection per section key, built on first use and cached.
 * Each section pairs an ActiveLanguages and a SelectedLanguageHistory, and each of the two gets
 * its own SharedPreferences file named from the prefix and the key. The getters and savers work on
 * the active pair, commitActiveLanguages copies that pair into the section's history, and
 * getRecentLanguages reads the history back.
 */
package com.zenvafen.helper.translate.language

import android.content.Context
import com.zenvafen.helper.translate.ExtendedLocale
import com.zenvafen.helper.translate.LanguageHelper
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.BiFunction

class LanguageHistoryV2Impl @JvmOverloads constructor(
    private val context: Context,
    private val languageHelper: LanguageHelper,
    private val firstLangCode: String,
    private val secondLangCode: String,
    private val prefixSharedPreference: String = "languages"

) : LanguageHistoryV2 {

    /**
     * Filled by createSection, so later calls for a key reuse the same objects and preferences
     * files.
     */
    private val sections = HashMap<String, LanguageSection>()

    override fun getFirstExtendedLocale(section: String, defaultLanguage: String) : ExtendedLocale {
        return getActiveLanguages(section).getFirstLanguage(defaultLanguage)
    }

    override fun getSecondExtendedLocale(section: String, defaultLanguage: String) : ExtendedLocale {
        return getActiveLanguages(section).getSecondLanguage(defaultLanguage)
    }

    override fun saveFirstLanguage(extendedLocale: ExtendedLocale, section: String) {
        // Only the language code is stored, so the other fields of the ExtendedLocale are not
        // kept.
        getActiveLanguages(section).setFirstLanguage(extendedLocale.languageCode)
    }

    override fun saveSecondLanguage(extendedLocale: ExtendedLocale, section: String) {
        getActiveLanguages(section).setSecondLanguage(extendedLocale.languageCode)
    }

    override fun getRecentLanguages(section: String): Single<List<ExtendedLocale>> {
        return getCommonLanguageHistory(section)
                .map {
                    it.getRecentLanguages()
                }
    }

    override fun commitActiveLanguages(section: String): Completable {
        // defer reads the active languages when the Completable is subscribed, not when it is
        // built, so languages saved in between are still committed.
        return Single.defer {
                    Single.just(
                            getActiveLanguages(section).languagesSetSortedByTime
                    )

                }.zipWith(getCommonLanguageHistory(section),
                        BiFunction<List<String>, SelectedLanguageHistory, Any> { languages, selectedLanguageHistory ->
                            // Added from the end so the first language ends up at the top of the history
                            for (i in languages.indices.reversed()) {
                                // For example, the list [en, fr] yields a history of en, fr,
                                // followed by the older entries.
                                selectedLanguageHistory.addNewHistory(languages[i])
                            }

                            // The value is dropped by ignoreElement, but it must be non-null
                            // because RxJava 2 rejects null emissions.
                            Any()
                        })
                .ignoreElement()
    }

    override fun swapLanguage(section: String, fromDefaultLanguage: String, toDefaultLanguage: String) {
        // The first language is read before either save, because saveFirstLanguage overwrites it;
        // each side is resolved with its own default before going to the other side.
        val firstLanguage = getFirstExtendedLocale(section, fromDefaultLanguage)

        saveFirstLanguage(getSecondExtendedLocale(section, toDefaultLanguage), section)

        saveSecondLanguage(firstLanguage, section)
    }


    private fun getCommonLanguageHistory(section: String): Single<SelectedLanguageHistory> {
        // Single.just takes its argument eagerly, so the section is created when this method is
        // called, not on subscription.
        return Single.just(getSection(section).selectedLanguageHistory)
    }

    private fun getActiveLanguages(section: String): ActiveLanguages {
        return getSection(section).activeLanguages
    }

    private fun getSection(sectionKey: String): LanguageSection {
        val section = sections[sectionKey]
        return section ?: createSection(sectionKey)
    }

    private fun createSection(sectionKey: String): LanguageSection {

        // An empty key adds no suffix, so with the default prefix, "ui" gives
        // languages_active_ui.dat while "" gives languages_active.dat.
        val section = if (sectionKey.isEmpty()) "" else "_$sectionKey"

        val activeLanguages = ActiveLanguages(
                firstLangCode, secondLangCode,
                languageHelper,
                context.getSharedPreferences(prefixSharedPreference + "_active" + section + ".dat", 0))

        val selectedLanguageHistory = SelectedLanguageHistory(
                languageHelper,
                context.getSharedPreferences(prefixSharedPreference + "_history" + section + ".dat", 0))

        val languageSection = LanguageSection(activeLanguages, selectedLanguageHistory)

        sections[sectionKey] = languageSection

        return languageSection
    }

}
