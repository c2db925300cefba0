package com.sellevex.converters.cloud.api.dto.job

import com.google.gson.JsonObject

/** Answer of POST jobs and GET jobs/{id}. Absent keys leave fields null. */
data class JobResponse(
    val data: Job? = null,
)

/** status: waiting, processing, finished or error. */
data class Job(
    val id: String? = null,
    val status: String? = null,
    val tasks: List<Task>? = null,
)

/** status: waiting, processing, finished or error (then message and code tell why). */
data class Task(
    val name: String? = null,
    val status: String? = null,
    val message: String? = null,
    val code: String? = null,
    val percent: Int? = null,
    val result: TaskResult? = null,
)

/** import/upload gives the form to post the file to; export/url gives the files. */
data class TaskResult(
    val form: Form? = null,
    val files: List<ResultFile>? = null,
)

/** parameters are posted as they came (a JsonObject keeps numbers as written). */
data class Form(
    val url: String? = null,
    val parameters: JsonObject? = null,
)

data class ResultFile(
    val url: String? = null,
)
