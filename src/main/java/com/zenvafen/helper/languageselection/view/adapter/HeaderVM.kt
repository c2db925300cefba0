/*
 * Holds a section header's label and whether it heads the recent section.
 */
package com.zenvafen.helper.languageselection.view.adapter

data class HeaderVM(
    val isRecent: Boolean,
    var text: String? = null
)
