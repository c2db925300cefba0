package com.sellevex.converters.core

/** File formats known to the converters, by their extension. */
enum class Format(val format: String) {
    PDF("pdf"),
    XLS("xls"),
    XLSX("xlsx"),
    PPT("ppt"),
    PPTX("pptx"),
}
