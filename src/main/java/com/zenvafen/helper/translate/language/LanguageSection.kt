/*
 * Groups a section's active language pair with its selection history.
 */
package com.zenvafen.helper.translate.language

class LanguageSection(val activeLanguages: ActiveLanguages,
                         val selectedLanguageHistory: SelectedLanguageHistory)
