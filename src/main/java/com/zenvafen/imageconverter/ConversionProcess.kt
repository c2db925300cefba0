/*
 * Drives one file conversion and mirrors its progress on an optional MainBehaviourView. The
 * constructor creates the download folder and packs the input file, output file and three
 * callbacks into the bridge data; startConversion then shows the dialog, counts the use and hands
 * that data to the bridge. Progress, success and error come back through convertState,
 * controlFinishUi and onErrorConversion, with progress and finish posted to the main thread. A
 * null view turns every UI update into a no-op while the conversion and its counters still run.
 */
package com.zenvafen.imageconverter

import android.net.Uri

import androidx.appcompat.app.AppCompatActivity

import com.sellevex.converters.core.Status
import com.sellevex.converters.utils.file.ConverterFileUtil
import com.zenvafen.imageconverter.main_behaviour.MainBehaviourView
import com.zenvafen.imageconverter.util.PrefUtil

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ConversionProcess(
    private val activity: AppCompatActivity,
    private val mainBehaviourView: MainBehaviourView?,
    currentFile: File, downloadPath: String,
    selectedInputFormat: String,
    selectedOutputFormat: String,
    selectedOutputName: String,
    private val isPremium: Boolean
) {

    private val conversionBridge = ConvesionProcessBridge(activity)
    private val data: ConvesionProcessBridgeData

    /**
     * Every queued progress post checks both flags; once either is true, progress updates stop
     * reaching the view.
     */
    private var canceled = false
    private var finished = false

    init {
        // Creates any missing parent folders so the output file below has a folder to be written
        // into.
        File(downloadPath).mkdirs()
        data = ConvesionProcessBridgeData(
            currentFile,
            File("$downloadPath/${ConverterFileUtil.getFixedFileName(selectedOutputName, selectedOutputFormat)}"),
            selectedInputFormat,
            selectedOutputFormat,
            this::convertState,
            {
                controlFinishUi(it)
                // Runs right away on the calling thread, without waiting for the finish UI posted
                // by controlFinishUi.
                PrefUtil.addSuccessfulConversionCount(activity)
            },
            { onErrorConversion(activity.getString(R.string.conversion_error)) }
        )
    }

    fun startConversion() {
        startConversionUi()
        PrefUtil.addConversionUseCount(activity)
        conversionBridge.startConversion(data)
    }

    private fun startConversionUi() {
        mainBehaviourView?.showDialog(data.outputFormat)
        mainBehaviourView?.setConversionDialogInputFormat(data.inputFormat)
        // The row starts with the uploading status id, which later progress replaces through
        // updateConvertedFileProgress.
        mainBehaviourView?.addItem(
            ConvertedFile(
                data.fileDestination,
                "STATUS ON UPLOADING",
                activity.resources.getString(R.string.converted_file_state_uploading)
            ), true
        )
    }

    /**
     * Called by the bridge for each progress report and posted to the main thread; PREPROCESSING
     * shows uploading at 0 percent, and unlisted statuses are ignored.
     */
    private fun convertState(percentage: Int, status: Status): Job =
        GlobalScope.launch(Dispatchers.Main) {
            if (!canceled && !finished) {
                when (status) {
                    Status.PREPROCESSING -> controlUploadingUi(0)
                    Status.UPLOADING -> controlUploadingUi(percentage)
                    Status.CONVERTING -> controlConvertingUi(percentage)
                    Status.DOWNLOADING -> controlDownloadingUi(percentage)
                    else -> {
                    }
                }
            }
        }

    private fun controlUploadingUi(percentage: Int) =
        controlStatusUi(R.string.uploading, percentage, "STATUS ON UPLOADING")

    private fun controlConvertingUi(percentage: Int) =
        controlStatusUi(
            R.string.converted_file_state_converting,
            percentage,
            "STATUS ON CONVERTING"
        )

    private fun controlDownloadingUi(percentage: Int) =
        controlStatusUi(R.string.downloading, percentage, "STATUS ON DOWNLOADING")

    private fun controlStatusUi(textId: Int, percentage: Int, statusId: String) {
        mainBehaviourView?.apply {
            setConversionDialogTextConverting(activity.resources.getString(textId))
            setConversionDialogPercentage(percentage)
            updateConvertedFileProgress(percentage, statusId)
        }
    }

    private fun controlFinishUi(file: File): Job = GlobalScope.launch(Dispatchers.Main) {
        mainBehaviourView?.let { view ->
            finished = true
            view.setCurrentFile(file)
            // In a multi-file batch with files left, the next file starts instead of showing the
            // final result.
            if (view.isMultiConvert() && view.hasMorePendingFiles()) {
                view.updateConversionFinished()
                view.convertNextFile()
            } else {
                finishUi(view, file)
            }
        }
    }

    /** Ends a batch that met the free limit as after its last file, on this conversion's file. */
    fun finishBatch() {
        mainBehaviourView?.let { finishUi(it, data.fileDestination) }
    }

    private fun finishUi(view: MainBehaviourView, file: File) {
        if (view.isMultiConvert()) {
            view.resetMultiFile()
        }
        view.setConversionProgress(false)
        view.setConversionDialogState("STATUS FINISHED")
        view.setConversionDialogFile(file)
        view.publishImageFile(Uri.fromFile(file))
        view.updateConversionFinished()
        // Rating is offered only when the dialog is closed and the stored success count reads
        // zero.
        if (!view.getConversionDialogOpen()) {
            if (PrefUtil.getSuccessfulConversionCount(activity) == 0) {
                view.initAppRating()
            }
        }
    }

    fun processAdvertisementBeforeStartConversion() {
        if (!isPremium) {
            val count = PrefUtil.getConversionUseCount(activity)
            // Premium prompt shows on the first and third recorded uses, while the ads counter
            // grows on every non-premium call.
            if (count == 1 || count == 3) {
                mainBehaviourView?.showPremium()
            }
            PrefUtil.increaseAdsCount()
        }
    }

    fun setProcessCanceled() {
        // Set before cancelling so that progress posts already queued on the main thread are
        // dropped.
        canceled = true
        conversionBridge.cancelConversion()
        mainBehaviourView?.conversionCanceled("")
    }

    private fun onErrorConversion(ex: String) {
        // Set first, as on a cancel, so progress posts still queued don't update the removed row.
        canceled = true
        mainBehaviourView?.apply {
            conversionCanceled(ex)
            setConversionDialogState("STATUS ERROR")
            setConversionDialogTextConverting(activity.resources.getString(R.string.conversion_error))
        }
    }


}
