/*
 * Contract for per-section language state: a first and second active language, each read with a
 * fallback default, saving and swapping them, and a recent-language history that the active pair
 * can be committed into.
 */
package com.zenvafen.helper.translate.language

import com.zenvafen.helper.translate.ExtendedLocale
import io.reactivex.Completable
import io.reactivex.Single

interface LanguageHistoryV2 {

    fun getFirstExtendedLocale(section: String, defaultLanguage: String): ExtendedLocale

    fun getSecondExtendedLocale(section: String, defaultLanguage: String): ExtendedLocale

    fun saveFirstLanguage(extendedLocale: ExtendedLocale, section: String)

    fun saveSecondLanguage(extendedLocale: ExtendedLocale, section: String)

    fun swapLanguage(section: String, fromDefaultLanguage: String, toDefaultLanguage: String)

    fun getRecentLanguages(section: String): Single<List<ExtendedLocale>>

    fun commitActiveLanguages(section: String): Completable
}
