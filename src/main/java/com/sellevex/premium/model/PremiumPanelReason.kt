/*
 * Names why the premium panel was opened, pairing each reason with an integer code and a text
 * description.
 */
package com.sellevex.premium.model

import kotlin.jvm.JvmStatic

enum class PremiumPanelReason(val value: Int, val description: String) {
    UNDEFINED(0, "launch"),
    TALK(1000, "talk"),
    CONNECT(1001, "connect"),
    CROWN(1002, "crown"),
    SETTINGS(1003, "settings"),
    PREMIUM_LANGUAGE(1004, "premium_language"),
    TRANSLATION_SIZE_LIMIT(1005, "translation_size_limit"),
    TRANSLATION_PER_DAY_LIMIT(1006, "translation_per_day_limit"),
    EXIT_PANEL(1007, "exit_panel"),
    TALK_LIMIT(1008, "talk_limit"),
    CONNECT_LIMIT(1009, "connect_limit"),
    AUTOMIC(1010, "automic"),
    FIRST(1011, "first"),
    OTHER(1012, "other"),
    PUSH_NOTIFICATION(1013, "push_notification"),
    OCR_LIMIT(1014, "ocr_limit"),
    PDF_SCROLL(1015, "pdf_scroll"),
    PDF_SUBSCRIBE(1016, "pdf_subscribe"),
    DOCUMENT_TRANSLATION(1017, "document_translation"),
    UNKNOWN(1018, "unknown"),
    CONVERSION_LIMIT(1019, "conversion_limit"),
    SCAN_LIMIT(1020, "");

    companion object {
        /**
         * Scans the entries in declaration order and returns the first whose value matches. For
         * example, getReason(1005) gives TRANSLATION_SIZE_LIMIT.
         */
        @JvmStatic
        fun getReason(value: Int): PremiumPanelReason {

            for (reason in values()) {
                if (reason.value == value) {
                    return reason
                }
            }

            // Any code not listed, such as 42, falls back here, so callers cannot tell an explicit
            // 0 from an unknown code.
            return UNDEFINED
        }
    }
}
